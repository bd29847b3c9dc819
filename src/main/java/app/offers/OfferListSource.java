/*
 * Exposes the driver's orders from the TripEventBus held in state.provider. observeList starts
 * with a copied snapshot of the trips and then follows the result subject, while getUpdates passes
 * on the end subject. firstOffer flattens the trips and keeps the first tracker in the active
 * status set, and fetch maps that tracker on through DispatchFunction.
 */
package app.offers;

import app.orders3.DriverEventBinder;
import app.repository.OfferListRepository;
import app.trips.data.OrderStream;
import app.trips.data.TripEventBus;

import mappers.MapperFunctions;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapIterableObservable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

public final class OfferListSource implements OfferResponseSource, repository.OrdersRepository {
    public final DriverEventBinder state;
    /** The bus's orders as one stream: each tracker when its status changes. */
    public final OfferListRepository source;

    public OfferListSource(DriverEventBinder state) {
        this.state = state;
        // The order stream is built once in the constructor and returned by getSource.
        this.source = new OfferListRepository(new OrderStream((TripEventBus) state.provider));
    }

    public final PublishSubject getUpdates() {
        return ((TripEventBus) state.provider).endSubject;
    }

    public final Observable observeList() {
        TripEventBus provider = (TripEventBus) state.provider;
        PublishSubject resultSubject = provider.resultSubject;
        // The snapshot is copied when observeList is called, not when a subscriber joins, and
        // later changes arrive through resultSubject.
        ArrayList groups = provider.syncHandler.copyTrips();
        return Observable.concat(Observable.just(groups), resultSubject);
    }

    public final Maybe firstOffer() {
        // Single.just also captures the copy at call time.
        Single orders = Single.just(((TripEventBus) state.provider).syncHandler.copyTrips());
        MapperFunctions flatten = new MapperFunctions(24);
        SingleFlatMapIterableObservable groups = new SingleFlatMapIterableObservable<>(orders, flatten);
        OfferFunctions isTracked = new OfferFunctions(17);
        ObservableFilter filter = new ObservableFilter<>(groups, isTracked);
        // Takes element 0, the first active tracker, and completes empty if no tracker matches.
        return new ObservableElementAtMaybe<>(filter, 0L);
    }

    /** The driver's orders, as the main screen reads them: source, the list and the ended ones. */
    @Override
    public final OfferListRepository getSource() {
        return source;
    }

    @Override
    public final Observable observeOrders() {
        return observeList();
    }

    @Override
    public final Observable observeChanges() {
        return getUpdates();
    }

    /** The running order's drop-off, where a trip that follows it starts. */
    @Override
    public final Maybe fetch() {
        return firstOffer().flatMap(new app.driver.status.DispatchFunction(12));
    }

    @Override
    public final Maybe responses() {
        return firstOffer();
    }
}
