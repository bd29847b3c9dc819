package application;

import app.di.Provider;

/** Services that the app sets up at start and screens look up. */
public final class AppServices {
    public static volatile Provider referralServiceProvider;

    private AppServices() {
    }
}
