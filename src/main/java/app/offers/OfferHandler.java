/*
 * Serves the driver's offers and sends accept and decline requests through a host that must be an
 * OrderEventBinder whose repository is a TripSubjectHub; otherwise the casts throw. The offer
 * streams merge the hub's subjects with the host's own event subject. Accepting and declining
 * follow the same steps: mark the offer confirmed, send the request, and run a RemoveOfferAction
 * when it ends. The shared result is then subscribed, its Disposable is kept in the host, the
 * Single is stored under the ride key and the offer is pushed into the host's events.
 */
package app.offers;

import analytics.Analytics;

import api.payment.Channel;

import app.orders3.OfferErrorHandler;
import app.orders3.OrderEventBinder;
import app.orders3.RemoveOfferAction;
import app.orders3.SingleLookup;
import app.protobuf.schema.AcceptRequest;
import app.protobuf.schema.PaymentFlags;
import app.protobuf.schema.RejectOfferRequest;
import app.repository.OfferListRepository;
import app.trips.data.OfferStream;
import app.trips.data.TripSubjectHub;

import constants.OfferConstants;

import handlers.ResultHandler;

import logging.Logger;

import mappers.MapperFunctions;

import network.ApiClient;

import app.offers.OfferDataSource;

import ordertracking.OfferTracker;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservablePublish;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;
import io.reactivex.rxjava3.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnTerminate;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class OfferHandler implements repository.JobsRepository {
    public final Logger logger = Logger.forClass(OfferHandler.class);
    public final OfferDataSource host;
    /** The hub's offers as one stream: the offers held now and the snapshot after each change. */
    public final OfferListRepository repository;

    public OfferHandler(OfferDataSource host) {
        this.host = host;
        // The offer stream is built once over the hub and reused by every call.
        this.repository = new OfferListRepository(new OfferStream((TripSubjectHub) ((OrderEventBinder) host).repository));
    }

    /** The offers as the main screen reads its jobs: those held now, each new one, each ended one. */
    @Override
    public final data.JobsSource getSource() {
        // Each call wraps the stream's cache in a new JobsSource.
        return new data.JobsSource(new store.JobsCache(((OfferStream) repository.stream).cache));
    }

    @Override
    public final Observable observeAvailableJobs() {
        return observeOffers();
    }

    @Override
    public final Observable observeScheduledJobs() {
        return getEvents();
    }

    public final PublishSubject getEvents() {
        // A PublishSubject passes on only the events that arrive after a subscriber joins, so
        // earlier ended offers are not replayed.
        return ((TripSubjectHub) ((OrderEventBinder) this.host).repository).endSubject;
    }

    public final Observable observeOffers() {
        OrderEventBinder offerDataSource = (OrderEventBinder) this.host;
        // Merges the host's events with the hub's start subject, so offers pushed by acceptOffer
        // and declineOffer also reach these subscribers.
        return Observable.merge(((TripSubjectHub) offerDataSource.repository).startSubject, offerDataSource.events);
    }

    public final Maybe findOffer(OfferTracker offer) {
        Channel orderId = offer.getRideKey();
        OrderEventBinder offerDataSource = (OrderEventBinder) this.host;
        // Looks the offer up by ride key. Maybe.fromCallable completes empty when the lookup
        // returns null, and the result is then flat-mapped with MapperFunctions(10).
        return Maybe.fromCallable(new SingleLookup(offerDataSource, orderId, 1)).flatMap(new MapperFunctions(10));
    }

    public final Single acceptOffer(OfferTracker offer) {
        int timeout = OfferConstants.TIMEOUT;
        Analytics.track("Driver_AcceptedOffer");
        PaymentFlags request = new PaymentFlags();
        // A missing pickup or drop time is sent as -1L.
        request.pickupTime = offer.getPickupTime() == null ? -1L : offer.getPickupTime().longValue();
        request.dropTime = offer.getDropTime() == null ? -1L : offer.getDropTime().longValue();
        request.route = offer.route;
        // An instant offer with no pickup time is logged as an error, but the accept request still
        // goes out.
        if (!offer.isArriveTimeKnown()) {
            if (request.pickupTime == -1L) {
                IllegalStateException e = new IllegalStateException("Incorrect arriveTime on accepting instant offer.");
                this.logger.error(e);
            }
        }
        OrderEventBinder offerDataSource = (OrderEventBinder) this.host;
        Channel orderId = offer.getRideKey();
        offer.confirmed = true;
        AcceptRequest acceptRequest = new AcceptRequest();
        acceptRequest.channel = orderId;
        acceptRequest.flags = request;
        Single offerSingle = ((ApiClient) offerDataSource.requests.client).service.send(acceptRequest);
        RemoveOfferAction removeOfferAction = new RemoveOfferAction(offerDataSource, offer, orderId, 1);
        // doOnTerminate runs the remove action on both success and error, so the offer is removed
        // however the request ends.
        Observable offerUpdate = new SingleDoOnTerminate<>(offerSingle, removeOfferAction).toObservable();
        // publish with refCount shares one upstream request between the internal subscription
        // below and callers of the returned Single while both are subscribed. The single operator
        // with no default signals an error if the source completes without emitting.
        Single offerSingle2 = new ObservableSingleSingle<>(new ObservableRefCount<>(new ObservablePublish<>(offerUpdate)), null);
        Disposable subscription = offerSingle2.subscribe(new ResultHandler(13), new OfferErrorHandler(offerDataSource, offer, 1));
        // Keeping the subscription in the host's disposables ties its lifetime to the host.
        offerDataSource.disposables.add(subscription);
        // Accepted offers are stored by ride key in handlers, while declined ones go to callbacks.
        offerDataSource.handlers.put(orderId, offerSingle2);
        // The offer is emitted only after its request is started and recorded.
        offerDataSource.events.onNext(offer);
        return offerSingle2;
    }

    public final void declineOffer(OfferTracker offer) {
        OrderEventBinder offerDataSource = (OrderEventBinder) this.host;
        Channel orderId = offer.getRideKey();
        offer.confirmed = true;
        RejectOfferRequest rejectRequest = new RejectOfferRequest();
        rejectRequest.channel = orderId;
        Single offerSingle = ((ApiClient) offerDataSource.requests.client).service.send(rejectRequest);
        // Declining passes 0 where accepting passes 1, both to RemoveOfferAction here and to
        // OfferErrorHandler below.
        RemoveOfferAction removeOfferAction = new RemoveOfferAction(offerDataSource, offer, orderId, 0);
        Observable offerUpdate = new SingleDoOnTerminate<>(offerSingle, removeOfferAction).toObservable();
        Single offerSingle2 = new ObservableSingleSingle<>(new ObservableRefCount<>(new ObservablePublish<>(offerUpdate)), null);
        Disposable subscription = offerSingle2.subscribe(new ResultHandler(12), new OfferErrorHandler(offerDataSource, offer, 0));
        offerDataSource.disposables.add(subscription);
        offerDataSource.callbacks.put(orderId, offerSingle2);
        // Nothing is returned, so the decline result is reached only through the callbacks map.
        offerDataSource.events.onNext(offer);
    }
}
