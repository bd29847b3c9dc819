package app.trips.data;

import io.reactivex.rxjava3.subjects.PublishSubject;

import timesync.TimeSyncer;

import app.repository.OrderRepository;
import tripbus.OfferBusHolder;

/**
 * Offer event hub. Field initializers create the subjects before the constructor hands this hub to
 * the subscriber.
 */
public final class TripSubjectHub implements OfferBusHolder, OrderRepository {
    public final TripSyncSubscriber syncHandler;
    public final PublishSubject startSubject = PublishSubject.create();
    public final PublishSubject endSubject = PublishSubject.create();
    public final PublishSubject resultSubject = PublishSubject.create();

    public TripSubjectHub(TimeSyncer timeSyncer) {
        this.syncHandler = new TripSyncSubscriber(this, timeSyncer, 0);
    }
}
