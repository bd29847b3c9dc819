package app.map.overlay;

import app.events.Event;

/**
 * Called with an Event. ViewRefresher passes one to its base controller.
 */
public interface Callback {
    void onChanged(Event event);
}
