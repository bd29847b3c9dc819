package app.trips.data;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** The offers of a hub: the offers held now and the snapshots published after each change. */
public final class OfferStream {
    public final TripSyncSubscriber cache;
    public final PublishSubject additions;

    public OfferStream(TripSubjectHub hub) {
        this.cache = hub.syncHandler;
        this.additions = hub.resultSubject;
    }
}
