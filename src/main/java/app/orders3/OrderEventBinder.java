/*
 * Subscribes three sources at construction. Offers and offer responses each go through an
 * OrderEventMapper on the repository. The shared dependency subject goes through a
 * DispatchingCallback bound to this object. The Completables run per item, and the three
 * subscriptions are kept together in the disposables field.
 */
package app.orders3;

import app.di.Dependencies;
import app.dispatch.DispatchingCallback;
import app.events.SubjectProvider;
import app.log.Logger;
import app.offers.OfferDataSource;
import app.repository.OrderRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import radar.OfferEventRelay;

import java.util.HashMap;

public final class OrderEventBinder implements OfferDataSource {
    public final Logger logger = Logger.forClass(OrderEventBinder.class);

    public final PublishSubject events = PublishSubject.create();

    /**
     * Both maps start empty, and nothing in this class adds entries to them.
     */
    public final HashMap handlers = new HashMap();
    public final HashMap callbacks = new HashMap();

    public final OrderRepository repository;
    public final OfferEventRelay eventSource;

    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Where offer answers are sent: its client is a network.ApiClient. Set by the host. */
    public app.offers.OfferDependencies requests;

    public OrderEventBinder(OrderRepository repository, OfferEventRelay eventSource, Dependencies dependencies) {
        this.repository = repository;
        this.eventSource = eventSource;

        // Kind 0 handles offers and kind 1 handles offer responses; with delayErrors false, a
        // failed Completable ends that stream's subscription.
        Disposable offerSubscription = new ObservableFlatMapCompletableCompletable<>(eventSource.offers, new OrderEventMapper(repository, 0), false).subscribe();
        Disposable responseSubscription = new ObservableFlatMapCompletableCompletable<>(eventSource.offerResponses, new OrderEventMapper(repository, 1), false).subscribe();
        // The subject is a PublishSubject, so only items emitted after this subscription are seen.
        Disposable dataSubscription = new ObservableFlatMapCompletableCompletable<>(((SubjectProvider) dependencies).getSubject(), new DispatchingCallback(this, 18), false).subscribe();

        disposables.addAll(offerSubscription, responseSubscription, dataSubscription);
    }
}
