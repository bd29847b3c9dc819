/*
 * Bundles five providers passed in by the caller and exposes them as public fields. It neither
 * calls nor checks any of them.
 */
package modules;

import inject.Provider;

/** The app-wide providers that the account and profile screens take their services from. */
public final class AppModule {
    public final Provider apiClientProvider;
    public final Provider dataSourceProvider;
    public final Provider uploaderProvider;
    public final Provider restrictionsProvider;
    public final Provider floatingButtonProvider;

    /**
     * The arguments follow the field order. Because all five share the raw Provider type, passing
     * two of them swapped would still compile.
     */
    public AppModule(Provider apiClientProvider, Provider dataSourceProvider, Provider uploaderProvider,
            Provider restrictionsProvider, Provider floatingButtonProvider) {
        this.apiClientProvider = apiClientProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.uploaderProvider = uploaderProvider;
        this.restrictionsProvider = restrictionsProvider;
        this.floatingButtonProvider = floatingButtonProvider;
    }
}
