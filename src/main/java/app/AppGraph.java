/*
 * Holds seven providers of app services, fixed at construction and stored in the order the
 * constructor takes them.
 */
package app;

import app.di.Provider;

/**
 * The lower services of the app that SwitchProvider reads through AppRoot.graph, each behind a
 * provider.
 */
public final class AppGraph {
    /**
     * AppRoot wraps every provider here in Memoizer.memoize, so each service is built on its first
     * get, not at construction.
     */
    public final Provider configBackend;
    public final Provider monitor;
    public final Provider interceptor;
    public final Provider storage;
    public final Provider reporter;
    public final Provider networkSource;
    /**
     * The config fetch state behind this provider needs the settings store that AppRoot creates
     * just before the graph.
     */
    public final Provider fetchSource;

    public AppGraph(Provider configBackend, Provider monitor, Provider interceptor, Provider storage,
            Provider reporter, Provider networkSource, Provider fetchSource) {
        this.configBackend = configBackend;
        this.monitor = monitor;
        this.interceptor = interceptor;
        this.storage = storage;
        this.reporter = reporter;
        this.networkSource = networkSource;
        this.fetchSource = fetchSource;
    }
}
