package app.driver.rx;

import auth.SessionManager;

import core.EagerComponent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import relay.EventHandler;
import relay.EventSource;

import session.SessionSource;

import wallettopup.EventSubjects;

/**
 * The card store's holder (the graph's stored card source): the card events reach its handler,
 * which keeps the store. Binds the target handler to three streams once, at construction. Each stream gets its own
 * RelayHandler, and its kind (0, 1 or 2) tells the handler which stream an item came from.
 */
public final class EventBinder extends StoredCardSource implements EagerComponent {
    public final EventSource sourceRelay;
    public final EventHandler targetHandler;
    /** The stored cards (the card store), which the handler keeps. */
    public final app.chat.state.MessageStore store;
    /** Subscribes to and unsubscribes from channels; set by the host. */
    public subscriptions.SubscriptionService subscriptionService;

    public EventBinder(
        EventSource sourceRelay,
        EventHandler targetHandler,
        SessionSource sessionHolder,
        app.chat.state.MessageStore store
    ) {
        super(store);
        this.store = store;
        CompositeDisposable relay = new CompositeDisposable();
        this.sourceRelay = sourceRelay;
        this.targetHandler = targetHandler;

        // The source relay must be an EventSubjects, or construction fails with
        // ClassCastException.
        EventSubjects state = (EventSubjects) this.sourceRelay;
        
        PublishSubject sub = state.events;
        RelayHandler obs = new RelayHandler(this.targetHandler, 0);
        Disposable d = new ObservableFlatMapCompletableCompletable(sub, obs, false).subscribe();
        
        PublishSubject _sub = state.changes;
        RelayHandler _obs = new RelayHandler(this.targetHandler, 1);
        Disposable _d = new ObservableFlatMapCompletableCompletable(_sub, _obs, false).subscribe();
        
        // Likewise the session source must be a SessionManager.
        PublishSubject sessionEvents = ((SessionManager) sessionHolder).sessionEvents();
        RelayHandler sessionObs = new RelayHandler(this.targetHandler, 2);
        Disposable __d = new ObservableFlatMapCompletableCompletable(sessionEvents, sessionObs, false).subscribe();
        relay.addAll(d, _d, __d);
    }
}
