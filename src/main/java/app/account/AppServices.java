package app.account;

import app.provider.AppComponentImpl;
import app.services.OfferOverlay;
import app.settings.AppSettings;

import io.reactivex.rxjava3.core.Scheduler;

import positioning.LocationSource;

/** What the order and offer screens take from the app component, under the names they read. */
public final class AppServices {
    public final AppComponentImpl component;
    /** The main thread's scheduler. */
    public final Scheduler scheduler;
    public final OverlayModule overlayModule = new OverlayModule();
    /** The device's location, which routes are drawn from; the app component's. */
    public LocationSource locationSource;

    public AppServices(AppComponentImpl component) {
        this.component = component;
        this.scheduler = component.mainScheduler();
        this.locationSource = component.locationSource;
    }

    public AppSettings appSettings() {
        return (AppSettings) component.appSettingsProvider.get();
    }

    /** The location source that route markers follow. */
    public LocationSource routeService() {
        return locationSource;
    }

    /** Makes the overlay that shows the offer bubble above other apps, one for the app. */
    public static final class OverlayModule {
        public static final OfferOverlay OVERLAY = new OfferOverlay();
        public final di.Provider overlayServiceProvider = () -> OVERLAY;
    }
}
