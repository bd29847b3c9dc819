/*
 * Forwards chat messages and service state to a lazily obtained dispatcher, wiring three
 * subscriptions in the constructor: store messages go through HandlerConsumer kind 0, service
 * state updates through kind 1, and session events through a flat-mapped MultiStepFunction on the
 * connector. Building the object starts all three, so no separate start call is needed.
 */
package app.driver.rx;

import auth.SessionManager;

import backend.ServiceClient;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.CopyOnWriteArrayList;

import lazy.LazyValue;

import api.payment.Channel;

import model.Order;

import session.SessionSource;

import app.subscription.ServiceHolder;

import app.core.MultiStepFunction;

import wallettopup.MessageStore;

public final class EventRelay {
    public final MessageStore store;
    /**
     * get() is only called by HandlerConsumer at dispatch time.
     */
    public final LazyValue connector;
    public boolean ready = false;
    /**
     * Channel attached to each dispatched message; it may be null.
     */
    public Channel session;
    /** The current order from the service state updates (set by DispatchingConsumer kind 8). */
    public Order order;
    /**
     * Messages held back instead of dispatched while ready is set.
     */
    public final CopyOnWriteArrayList pending = new CopyOnWriteArrayList();

    public EventRelay(
        MessageStore source,
        LazyValue obs,
        SessionSource sessionHolder,
        ServiceHolder service
    ) {
        CompositeDisposable relay = new CompositeDisposable();
        this.store = source;
        this.connector = obs;

        Disposable d = this.store.messages.doOnNext(new HandlerConsumer(this, 0))
            .subscribe();

        Disposable _d = ((ServiceClient) service.service.api).state.
            updates.subscribe(new HandlerConsumer(this, 1));

        PublishSubject sub = ((SessionManager) sessionHolder).sessionEvents();
        MultiStepFunction obs_x = new MultiStepFunction(this.connector, 20);
        Disposable __d = new ObservableFlatMapCompletableCompletable(sub, obs_x, false).subscribe();
        relay.addAll(d, _d, __d);
    }
}
