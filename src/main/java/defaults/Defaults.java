/*
 * Holds static providers whose get supplies the default values for the graph.
 */
package defaults;

import app.config.AppDefaults;

import di.Provider;

import session.EmptyState;

/** Providers of the graph's default values. */
public final class Defaults {
    /**
     * Each get builds a new EmptyState, while the other two read static fields.
     */
    public static final Provider sessionDefault = EmptyState::new;
    public static final Provider dispatcherDefault = () -> AppDefaults.sharedDispatcher;
    public static final Provider pipelineDefault = () -> AppDefaults.sharedQueue;

    private Defaults() {
    }
}
