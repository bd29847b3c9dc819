/*
 * Connects radar streams to the TripController and sends offer toggle requests. At construction,
 * every radar state change and driver update is flatMapped into a Completable by CompletableMapper
 * kinds 0 and 1, and those subscriptions are kept in disposables. requestOffer sends an
 * OfferRequest over the session.
 */
package app.orders3;

import app.protobuf.schema.OfferRequest;

import radar.RadarErrorPredicate;
import radar.RadarService;

import holder.SessionHolder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;

import radar.RadarSource;

import trip.TripController;

public final class OfferCoordinator {

    public final CompositeDisposable disposables;
    public final RadarSource source;
    public final TripController owner;

    public OfferCoordinator(RadarSource source, TripController owner) {
        this.disposables = new CompositeDisposable();
        this.source = source;
        this.owner = owner;
        RadarService radarService = (RadarService) source;
        // The false flag turns delayErrors off, so the first failing Completable terminates that
        // stream's subscription.
        disposables.addAll(new ObservableFlatMapCompletableCompletable(radarService.stateChanges, new CompletableMapper(owner, 0), false).subscribe(), new ObservableFlatMapCompletableCompletable(radarService.driverUpdates, new CompletableMapper(owner, 1), false).subscribe());
    }

    public final Completable requestOffer(boolean enabled) {
        RadarService radarService = (RadarService) source;
        boolean enabled2 = enabled;
        OfferRequest offerRequest = new OfferRequest();
        offerRequest.enabled = enabled2;
        // Errors accepted by RadarErrorPredicate complete normally, while any other error still
        // reaches the subscriber.
        return ((SessionHolder) radarService.bus).session.send(offerRequest).onErrorComplete(new RadarErrorPredicate(radarService, enabled));
    }
}
