/*
 * Keeps an EtaCache in step with the update hub and answers ETA lookups from it. The constructor
 * subscribes three streams, each mapped through RouteCompletableMapper to a Completable acting on
 * the shared cache. ETA updates use type 0, channel removals use type 1, and root activity events
 * use type 2, which passes the whole items map to MapClearAction. lookup only reads the cache.
 */
package app.driver.rx;

import api.payment.Channel;
import app.chat.state.EtaCache;
import eta.ETAWithChannel;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import platform.ActivityEventSource;
import repository.UpdateSource;
import root.RootActivityEvents;
import sync.UpdateHub;

public final class DriverCacheObserver {
    public final EtaCache store;

    public DriverCacheObserver(UpdateSource source, EtaCache store, ActivityEventSource provider) {
        CompositeDisposable composite = new CompositeDisposable();

        this.store = store;

        // Casting requires the source to be an UpdateHub. Any other UpdateSource fails here at
        // construction.
        PublishSubject sourceCache = ((UpdateHub)source).etaUpdates;
        RouteCompletableMapper orderMapper = new RouteCompletableMapper(store, 0);

        // delayErrors is false, so the first failing inner Completable terminates the stream.
        Disposable call1 = new ObservableFlatMapCompletableCompletable<>(sourceCache, orderMapper, false)
                .subscribe();

        PublishSubject revokeCache = ((UpdateHub)source).channelRemovals;
        RouteCompletableMapper formMapper = new RouteCompletableMapper(store, 1);

        Disposable call2 = new ObservableFlatMapCompletableCompletable<>(revokeCache, formMapper, false)
                .subscribe();

        RootActivityEvents rootActivity = (RootActivityEvents)provider;
        PublishSubject activityEvents = rootActivity.events();
        RouteCompletableMapper vehicleMapper = new RouteCompletableMapper(store, 2);

        Disposable call3 = new ObservableFlatMapCompletableCompletable<>(activityEvents, vehicleMapper, false)
                .subscribe();

        composite.addAll(call1, call2, call3);
    }

    /**
     * Reads the cache at call time. An absent key gives an empty Maybe, and this method offers no
     * fallback.
     */
    public final Maybe lookup(Channel formId) {
        EtaCache form = store;
        ETAWithChannel result = (ETAWithChannel)form.items.get(formId);
        return Maybe.fromOptional(java.util.Optional.ofNullable(result));
    }
}
