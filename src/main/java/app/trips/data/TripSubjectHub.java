package app.trips.data;

import app.protobuf.schema.OfferDetails;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import proto.ProtoMessage;

import timesync.TimeSyncer;

import app.repository.OrderRepository;
import outcome.OrderOutcome;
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

    /** Puts the offer under its id; the subscriber then publishes it and a fresh snapshot. */
    @Override
    public final Completable addOffer(Object offer) {
        return Completable.fromAction(() -> syncHandler.put(((OfferDetails) offer).id, (ProtoMessage) offer));
    }

    /**
     * A response is how the offer ended (the OrderOutcome the relay gets on the offer topic): the
     * offer is gone, so it is disposed and the subscriber publishes its end and a fresh snapshot.
     */
    @Override
    public final Completable applyResponse(Object response) {
        return Completable.fromAction(() -> syncHandler.dispose(((OfferDetails) ((OrderOutcome) response).order).id));
    }
}
