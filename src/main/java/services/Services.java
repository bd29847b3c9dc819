package services;

import app.settings.AppSettings;

import io.reactivex.rxjava3.core.Scheduler;

import positioning.LocationSource;

/** What the order screens use of the app: location, settings, icons and the main scheduler. */
public final class Services {
    public final LocationSource locationSource;
    public final AppSettings settings;
    public final Object icons;
    public final Scheduler scheduler;

    public Services(LocationSource locationSource, AppSettings settings, Object icons, Scheduler scheduler) {
        this.locationSource = locationSource;
        this.settings = settings;
        this.icons = icons;
        this.scheduler = scheduler;
    }

    public final Scheduler mainScheduler() {
        return scheduler;
    }

    public final AppSettings appSettings() {
        return settings;
    }

    /** The location source the map controllers are given. */
    public final LocationSource configProvider() {
        return locationSource;
    }
}
