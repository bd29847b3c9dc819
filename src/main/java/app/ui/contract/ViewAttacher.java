package app.ui.contract;

import host.ViewHost;

/**
 * Lets a view be attached to the host it is shown in.
 */
public interface ViewAttacher {

    void attachView(ViewHost viewHost);

    /** Sends the view's messages to listener from now on; null stops them. */
    void showMessage(java.util.function.Consumer listener);
}
