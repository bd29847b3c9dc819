/*
 * Wires five order-event streams through ActionMapper so each event becomes a trip-bus operation
 * that runs as soon as it arrives. Everything is subscribed in the constructor. Results from
 * completed orders go to a SubjectForwarder built on routeEvents, and getEvents exposes the bus's
 * own change subject.
 */
package app.orders3;

import app.di.Dependencies;
import app.events.SubjectProvider;
import app.repository.TripContext;
import app.trips.data.TripEventBus;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.rxjava3.subjects.PublishSubject;
import radar.OrderEvents;

public final class DriverEventBinder {
    public final PublishSubject routeEvents = PublishSubject.create();

    public final TripContext provider;
    public final OrderEvents state;

    public final PublishSubject getEvents() {
        // Casting the provider means a TripContext that is not a TripEventBus throws
        // ClassCastException here.
        TripEventBus bus = (TripEventBus) this.provider;
        return bus.changeSubject;
    }

    public DriverEventBinder(TripContext provider, OrderEvents state, Dependencies dependencies) {
        CompositeDisposable disposable = new CompositeDisposable();

        this.provider = provider;
        this.state = state;

        // Mapper kinds follow stream order: created 0, updated 1, cancelled 2, completed 3. The
        // shared subject's kind 4 falls to ActionMapper's default branch. Because delayErrors is
        // false, one failed action ends that stream's subscription.
        disposable.addAll(
            new ObservableFlatMapCompletableCompletable<>(state.created, new ActionMapper(provider, 0), false).subscribe(),
            new ObservableFlatMapCompletableCompletable<>(state.updated, new ActionMapper(provider, 1), false).subscribe(),
            new ObservableFlatMapCompletableCompletable<>(state.cancelled, new ActionMapper(provider, 2), false).subscribe(),
            new ObservableFlatMapMaybe<>(state.completed, new ActionMapper(provider, 3), false).subscribe(new SubjectForwarder(this.routeEvents, 2)),
            new ObservableFlatMapCompletableCompletable<>(((SubjectProvider) dependencies).getSubject(), new ActionMapper(provider, 4), false).subscribe()
        );
    }
}
