/*
 * Drives a search screen over a given item list. onStart subscribes SearchResultConsumer 0 to the
 * search store's current entries followed by its updates, and it also starts the card fetch.
 * handleEvent branches on the event type's ordinal. Ordinal 0 finishes the presenter. Ordinal 1
 * starts a flow through the orders repository and sends its mapped result to SearchResultConsumer
 * 1. Ordinal 2 passes the items and the typed text to searchRepository.k. Subscriptions go into
 * the shared composite, and bindings gets p on start and q on stop.
 */
package app.account;

import com.google.android.gms.internal.measurement.P1_2;

import app.core.TransitionDirection;
import app.di.provider.ServiceComponentImpl;
import app.screens2.ActivityLauncher;
import app.screens2.DriverOrdersRepository;
import app.screens2.MappingFunction;
import app.cache.CacheHolder;
import cards.CardInfo;
import component.ScreenComponent;
import consumers.SearchResultConsumer;
import data.DefaultSearchSource;
import module.OrdersModule;
import payment.PaymentProcessor;
import profile.BasePresenter;
import presenter.RequestFactory;
import searchdata.SearchSource;
import searchevents.SearchEvent;
import searchevents.SearchEventType;
import states.BasicUiState;
import store.SearchStore;
import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import java.util.Collection;
import java.util.List;

public final class SearchPresenter extends BasePresenter {
    public final PaymentProcessor interactor;
    public final List items;

    public final String query;
    public final P1_2 searchRepository;

    /**
     * Holds the latest result of searchRepository.k; a non-null value is what finishes the
     * presenter.
     */
    public CardInfo searchResult;
    public final P1_2 source;
    public final androidx.emoji2.text.r_2 bindings;

    public SearchPresenter(CacheHolder owner, List items, String query,
                    P1_2 source) {
        super(owner);
        // Reads the service component right after super(owner), so the base constructor must
        // already have made getComponent usable.
        ServiceComponentImpl serviceComponent = ((ScreenComponent) getComponent()).serviceComponent;
        this.searchRepository = new P1_2((SearchSource) serviceComponent.searchSourceProvider.get());
        this.interactor = ((OrdersModule) serviceComponent.ordersModule).providePaymentProcessor();
        this.items = items;
        this.query = query;
        this.source = source;
        this.bindings = new androidx.emoji2.text.r_2(this);
    }

    @Override
    public final UiState createUiState(UiContext viewState) {
        return new BasicUiState(viewState, 3);
    }

    @Override
    public final TransitionDirection getTransitionDirection() {
        return TransitionDirection.TO_BOTTOM;
    }

    @Override
    public final void handleEvent(UiEvent uiEvent) {
        UiEvent event = (SearchEvent) uiEvent;
        // Branches on the ordinal, so reordering the SearchEventType constants changes which
        // branch runs.
        switch (((SearchEventType) event.kind).ordinal()) {
            case 0:
                finishPresenter();
                break;
            case 1: {
                DriverOrdersRepository repository = (DriverOrdersRepository) interactor;
                RequestFactory request = new RequestFactory(27, repository, source);
                ActivityLauncher launcher = new ActivityLauncher(repository, 17);

                // The launcher's Maybe is mapped with MappingFunction(7). Its disposable joins
                // subscriptions, so it ends with the presenter.
                Maybe andThen = repository.launcher.start(this, request, launcher);
                MappingFunction mapping = new MappingFunction(7);

                subscriptions.addAll(new MaybeMap<>(andThen, mapping)
                        .subscribe(new SearchResultConsumer(this, 1)));
                break;
            }
            case 2:
                String str = (String) event.value;
                // A null result keeps the presenter open but still overwrites any earlier
                // searchResult with null.
                if ((searchResult = searchRepository.k(items, str)) != null) {
                    finishPresenter();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        bindings.q();
    }

    @Override
    public final void onStart() {
        super.onStart();
        SearchStore store = (SearchStore) ((DefaultSearchSource) (SearchSource) searchRepository.c).store;
        Observable updates = store.updates;
        // A one-element array makes fromArray emit the whole values collection as a single item.
        // After concat, the consumer first gets this snapshot and then each later update.
        Collection[] snapshot = {store.entries.values()};
        Observable current = Observable.fromArray(snapshot);
        subscriptions.addAll((current != ObservableEmpty.INSTANCE ? Observable.concat(current, updates) : updates)
                .subscribe(new SearchResultConsumer(this, 0)));
        // The driver's stored cards, asked for through the session; the answer fills the store.
        subscriptions.add(((CacheHolder) context).cards.fetch(session, logger));
        bindings.p();
    }
}
