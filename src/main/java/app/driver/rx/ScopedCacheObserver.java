/*
 * Keeps a ChannelStatusCache in step with the update hub and answers channel status lookups from
 * it. The constructor casts the source to UpdateHub and the provider to RootActivityEvents. It
 * then subscribes three streams through VehicleCompletableMapper: status updates use type 0,
 * channel removals type 1, and root activity events type 2. Every resulting Completable acts on
 * the same cache, and lookup reads that cache directly.
 */
package app.driver.rx;

import api.payment.Channel;
import app.chat.state.ChannelStatusCache;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import platform.ActivityEventSource;
import repository.UpdateSource;
import root.RootActivityEvents;
import status.ChannelsStatus;
import sync.UpdateHub;

public final class ScopedCacheObserver {
    public final ChannelStatusCache store;

    public ScopedCacheObserver(UpdateSource source, ChannelStatusCache store, ActivityEventSource provider) {
        CompositeDisposable composite = new CompositeDisposable();

        this.store = store;

        // Statuses pushed by the hub reach the cache through mapper type 0.
        PublishSubject sourceCache = ((UpdateHub)source).statusUpdates;
        VehicleCompletableMapper orderMapper = new VehicleCompletableMapper(store, 0);

        Disposable call1 = new ObservableFlatMapCompletableCompletable<>(sourceCache, orderMapper, false)
                .subscribe();

        // The same removal stream also feeds DeferredLookupObserver and DriverCacheObserver, so
        // one channel removal updates each cache it reaches.
        PublishSubject revokeCache = ((UpdateHub)source).channelRemovals;
        VehicleCompletableMapper formMapper = new VehicleCompletableMapper(store, 1);

        Disposable call2 = new ObservableFlatMapCompletableCompletable<>(revokeCache, formMapper, false)
                .subscribe();

        RootActivityEvents rootActivity = (RootActivityEvents)provider;
        PublishSubject activityEvents = rootActivity.events();
        VehicleCompletableMapper vehicleMapper = new VehicleCompletableMapper(store, 2);

        // delayErrors is false, so a failing inner Completable ends this stream immediately.
        Disposable call3 = new ObservableFlatMapCompletableCompletable<>(activityEvents, vehicleMapper, false)
                .subscribe();

        composite.addAll(call1, call2, call3);
    }

    /**
     * The map is read when this method is called. A missing key yields an empty Maybe, with no
     * fallback.
     */
    public final Maybe lookup(Channel formId) {
        ChannelStatusCache form = store;
        ChannelsStatus result = (ChannelsStatus)form.items.get(formId);
        return Maybe.fromOptional(java.util.Optional.ofNullable(result));
    }
}
