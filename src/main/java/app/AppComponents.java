/*
 * Bundles five providers of app-wide parts. They are set once in the constructor, and the fields
 * are final, so they are never replaced.
 */
package app;

import app.di.Provider;

/**
 * The app-wide parts that ProviderFactory and ProviderFactory2 read through AppRoot.components.
 */
public final class AppComponents {
    public final Provider performanceTracker;
    /**
     * Unlike the others, AppRoot supplies this one without memoizing, so it can give null before a
     * driver account is set.
     */
    public final Provider userName;
    public final Provider formatter;
    public final Provider browserLauncher;
    public final Provider routeTable;

    /**
     * The arguments are stored as they are, with no null checks.
     */
    public AppComponents(Provider performanceTracker, Provider userName, Provider formatter,
            Provider browserLauncher, Provider routeTable) {
        this.performanceTracker = performanceTracker;
        this.userName = userName;
        this.formatter = formatter;
        this.browserLauncher = browserLauncher;
        this.routeTable = routeTable;
    }
}
