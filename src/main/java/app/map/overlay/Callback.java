package app.map.overlay;

import app.events.Event;

/**
 * Called with an Event. ViewRefresher passes one to its base controller.
 */
public interface Callback {
    void onChanged(Event event);

    /**
     * Runs a task that asks for the location permission. By default it runs at once; a runner
     * that first explains the request to the user runs it later.
     */
    default void execute(Runnable task) {
        task.run();
    }
}
