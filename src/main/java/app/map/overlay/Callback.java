package app.map.overlay;

import changes.ChangeEvent;

/**
 * Called with a ChangeEvent. ViewRefresher passes one to its base controller.
 */
public interface Callback {
    void onChanged(ChangeEvent event);
}
