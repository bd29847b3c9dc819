/*
 * Keeps an OrderCache in step with three event streams and serves lookups from it. The constructor
 * casts the update source to UpdateHub and subscribes to three streams. Order updates go through
 * OrderCompletableMapper type 0, channel removals through type 1, and root activity events through
 * type 2, which passes the cache's whole items map to MapClearAction. Each event becomes a
 * Completable that runs against the shared cache. lookupDeferred returns the cached order when
 * present. Otherwise it returns a Single built lazily by FallbackSupplier.
 */
package app.driver.rx;

import api.payment.Channel;
import app.chat.state.OrderCache;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleDefer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import model.OrderInfo;
import platform.ActivityEventSource;
import repository.UpdateSource;
import root.RootActivityEvents;
import supply.FallbackSupplier;
import sync.UpdateHub;

public final class DeferredLookupObserver {
    public final UpdateSource source;
    public final OrderCache store;

    public DeferredLookupObserver(UpdateSource source, OrderCache store, ActivityEventSource provider) {
        CompositeDisposable composite = new CompositeDisposable();

        this.source = source;
        this.store = store;

        // The source must be an UpdateHub and the provider a RootActivityEvents, or construction
        // fails with ClassCastException.
        PublishSubject sourceCache = ((UpdateHub)source).orderUpdates;
        OrderCompletableMapper orderMapper = new OrderCompletableMapper(store, 0);

        // The false argument is delayErrors, so an error from any inner Completable ends this
        // stream at once rather than after the others finish.
        Disposable call1 = new ObservableFlatMapCompletableCompletable<>(sourceCache, orderMapper, false)
                .subscribe();

        PublishSubject revokeCache = ((UpdateHub)source).channelRemovals;
        OrderCompletableMapper formMapper = new OrderCompletableMapper(store, 1);

        Disposable call2 = new ObservableFlatMapCompletableCompletable<>(revokeCache, formMapper, false)
                .subscribe();

        RootActivityEvents rootActivity = (RootActivityEvents)provider;
        PublishSubject activityEvents = rootActivity.events();
        OrderCompletableMapper vehicleMapper = new OrderCompletableMapper(store, 2);

        Disposable call3 = new ObservableFlatMapCompletableCompletable<>(activityEvents, vehicleMapper, false)
                .subscribe();

        composite.addAll(call1, call2, call3);
    }

    /**
     * The cache is read when this method is called, not when the result is subscribed to, so a
     * later cache change does not affect the returned Single.
     */
    public final Single lookupDeferred(Channel formId) {
        OrderCache form = store;
        OrderInfo result = (OrderInfo)form.items.get(formId);

        // A missing key yields an empty Maybe, which is the case where the fallback runs.
        Maybe deferred = Maybe.fromOptional(java.util.Optional.ofNullable(result));

        FallbackSupplier provider = new FallbackSupplier(7,
                this,
                formId
        );

        // SingleDefer calls FallbackSupplier only on subscription and only on a cache miss.
        // switchIfEmpty then turns the Maybe into a Single that always emits a value or an error.
        SingleDefer mapper = new SingleDefer<>(provider);
        return deferred.switchIfEmpty(mapper);
    }
}
