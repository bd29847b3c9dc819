package app.ui.contract;

import host.ViewHost;

/**
 * Lets a view be attached to the host it is shown in.
 */
public interface ViewAttacher {

    void attachView(ViewHost viewHost);
}
