package requests;

import api.payment.Location;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;

import positioning.LocationSource;

public final class LocationRequests {
    private LocationRequests() {
    }

    /** The last known location, on scheduler; empty when there is none or location is not permitted. */
    public static Maybe currentLocation(Location lastLocation, LocationSource source, Scheduler scheduler) {
        return Maybe.fromCallable(() -> source.isAvailable() ? lastLocation : null).subscribeOn(scheduler);
    }
}
