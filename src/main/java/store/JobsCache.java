package store;

import app.trips.data.TripSyncSubscriber;

import java.util.List;

/** The jobs known so far: the offers that a hub's sync handler holds. */
public final class JobsCache {
    public final TripSyncSubscriber offers;

    public JobsCache(TripSyncSubscriber offers) {
        this.offers = offers;
    }

    /** A copy of the offers held now. */
    public List<Object> jobs() {
        return offers.copyEntries();
    }
}
