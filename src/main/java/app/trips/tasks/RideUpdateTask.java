package app.trips.tasks;

import api.payment.Channel;
import app.trips.data.TripSubjectHub;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;
import ordertracking.OfferTracker;

/** Sets the pickup time of the hub's offer for a ride and publishes the offer as updated. */
public final class RideUpdateTask implements Supplier<CompletableSource> {
    public final TripSubjectHub hub;
    public final Channel ride;
    public final long pickupTime;

    public RideUpdateTask(TripSubjectHub hub, Channel ride, long pickupTime) {
        this.hub = hub;
        this.ride = ride;
        this.pickupTime = pickupTime;
    }

    @Override
    public final CompletableSource get() {
        // The hub files its offers under their ids; the ride is the offer's ride key.
        for (Object held : hub.syncHandler.objects.values()) {
            OfferTracker offer = (OfferTracker) held;
            if (ride.equals(offer.getRideKey())) {
                offer.pickupTime = pickupTime;
                hub.startSubject.onNext(offer);
            }
        }
        return Completable.complete();
    }
}
