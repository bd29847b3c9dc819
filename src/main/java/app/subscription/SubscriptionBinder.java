/*
 * Wires a subscription host's event subject to a dispatcher when the binder is constructed. The
 * host must also be a SubjectProvider, or the cast throws ClassCastException. A
 * DispatchingCallback maps each published event to a Completable, and these run merged under one
 * subscription.
 */
package app.subscription;

import app.eventbus.SubjectProvider;

import app.restrictions.SubscriptionHost;

import app.handlers.EventDispatcher;

import app.binding.Binder;

import app.logging.Logger;

import app.dispatch.DispatchingCallback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class SubscriptionBinder implements Binder {
    public static final int ordinal;

    static {
        ordinal = 0;
        Logger.forClass(SubscriptionBinder.class);
    }

    public SubscriptionBinder(SubscriptionHost binder, EventDispatcher dispatcher) {
        CompositeDisposable disposable = new CompositeDisposable();
        PublishSubject subject = ((SubjectProvider) binder).subject();
        // With delayErrors false, the first failing completable ends the subscription at once
        // instead of waiting for the rest.
        DispatchingCallback callback = new DispatchingCallback(dispatcher, 12);
        // Every event emitted by the subject is turned into a completable and subscribed
        disposable.addAll(new ObservableFlatMapCompletableCompletable<>(subject, callback, false).subscribe());
    }

}
