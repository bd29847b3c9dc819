/*
 * Drives a recipient search screen. UI events arrive in onEvent by ordinal, and query or
 * search-type changes are normalized, compared with searchQuery and pushed into queryChanges only
 * when they differ. onStart resets the search type to BY_PHONE_NUMBER when it differs, requests
 * input focus, and subscribes queryChanges through switchMapSingle, so only the latest query's
 * result reaches the consumer that shows recipients. Selecting a recipient runs a PaymentStep
 * through the profile loader's step runner and finishes the screen on a true result.
 * injectDependencies must run before a selection, since it sets profileLoader.
 */
package app.sendmoney;

import api.payment.Channel;

import app.account.BaseScreen;

import app.bus.BusConnection;

import app.cache.CacheHolder;

import app.checks.Checks;

import app.di.provider.ServiceComponentImpl;

import app.driver.status.DispatchFunction;

import text.AddressFormatter;

import app.orders.di.OrdersComponent;

import app.payments.ConfigClient;

import profile.PaymentStep;

import app.protobuf.schema.ChannelsDataSource;

import app.screens2.DriverOrdersRepository;
import app.screens2.RepositoryAction;

import app.sendmoney.events.ContactSearchEvent;
import app.sendmoney.events.ContactSearchEventType;

import app.sendmoney.search.SearchSwitchFunction;

import app.ui.events.RecipientSearchAction;

import ui.UiContext;
import ui.UiEvent;
import ui.UiState;

import app.ui.screen.ScreenPresenter;

import app.view.PairCombiner;

import driver.session.DriverSession;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import j$.util.Objects;
import java.util.Optional;

import ordertracking.LookupMode;
import ordertracking.RideNotice;

import radar.RouteBusHolder;

public final class ContactSearchPresenter extends BaseScreen
{
    /**
     * Optional wraps the query because it may be null; as a PublishSubject it does not replay
     * values sent before a subscriber attaches.
     */
    public final PublishSubject<Optional<String>> queryChanges = PublishSubject.create();
    /**
     * A field initializer, evaluated after the BaseScreen constructor returns, so the session and
     * its account must be reachable by then.
     */
    public final Channel accountId = ((ChannelsDataSource) ((DriverSession) getSession()).account).accountId;

    /**
     * Set by injectDependencies and read when a recipient is selected.
     */
    public DriverOrdersRepository profileLoader;
    public ConfigClient repository;

    /**
     * Null until onStart or a type selection sets it; compared by identity so that reselecting the
     * same type changes nothing.
     */
    public LookupMode searchType;
    /**
     * Last normalized query, used both to drop unchanged queries and to decide whether the
     * empty-list placeholder shows.
     */
    public String searchQuery;

    // ----------------------------------------------------------------------------------------------

    public ContactSearchPresenter(CacheHolder cacheDirs)
    {
        super(cacheDirs);
        this.combiner = new PairCombiner(5);
    }

    @Override
    public final void injectDependencies(OrdersComponent dependencies)
    {
        BusConnection session = (BusConnection) dependencies.clientFactory.get();
        repository = new ConfigClient(new ConfigClient(new RouteBusHolder(session), 13), 16);
        DriverOrdersRepository loader = ((ServiceComponentImpl) dependencies.preferenceStore).provide();
        Checks.checkNotNull(loader);
        profileLoader = loader;
    }

    @Override
    public final UiState createState(UiContext context)
    {
        return new ScreenPresenter(context, 5);
    }

    @Override
    public final void onEvent(UiEvent uiEvent)
    {
        // The cast requires every event sent here to be a ContactSearchEvent; the switch uses the
        // type's ordinal, so reordering the ContactSearchEventType constants changes which case
        // runs.
        UiEvent event = (ContactSearchEvent) uiEvent;
        Object value = event.value;

        switch (((ContactSearchEventType) event.type).ordinal())
        {
            case 0:
                finish();
                return;

            case 1:
                request(RecipientSearchAction.REQUEST_SEARCH_TYPE);
                return;

            case 2:
                // search type selected
                LookupMode mode = (LookupMode) value;
                // Reselecting the current type only refocuses the input; a new type also resets
                // the query to the normalized form of null, published only if that differs from
                // the current query.
                if (this.searchType != mode)
                {
                    this.searchType = mode;
                    dispatch(RecipientSearchAction.SET_SEARCH_TYPE, mode);

                    String text = AddressFormatter.normalize(null);
                    if (!Objects.equals(this.searchQuery, text))
                    {
                        this.searchQuery = text;
                        queryChanges.onNext(Optional.ofNullable(text));
                    }
                }
                request(RecipientSearchAction.REQUEST_INPUT_FOCUS);
                return;

            case 3:
                request(RecipientSearchAction.REQUEST_INPUT_FOCUS);
                return;

            case 4:
                // query text changed
                String query = AddressFormatter.normalize((String) value);
                // Equal normalized text, including two nulls, is not republished, so input that
                // normalizes to the current query starts no new search.
                if (!Objects.equals(this.searchQuery, query))
                {
                    this.searchQuery = query;
                    queryChanges.onNext(Optional.ofNullable(query));
                }
                return;

            case 5:
                request(RecipientSearchAction.REQUEST_PHONE_FROM_CONTACTS);
                return;

            case 6:
                // contact selected
                RideNotice recipient = (RideNotice) value;
                DriverOrdersRepository loader = this.profileLoader;
                // Built from the search type active at the moment of selection.
                PaymentStep step = new PaymentStep(loader, recipient, this.searchType, 7);
                RepositoryAction action = new RepositoryAction(loader, 1);
                // The step runner executes the step for this presenter with the action; a Maybe
                // that completes empty calls no consumer, so the screen stays open.
                Maybe maybe = loader.stepRunner.execute(this, step, action);
                // Added to the screen's disposables alongside its other subscriptions.
                disposables.addAll(new Disposable[] {
                    maybe.map(new DispatchFunction(27)).subscribe(new ContactSearchConsumer(this, 2))
                });
                return;

            // Ordinals above 6 are ignored.
            default:
                return;
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();

        // Every start reselects phone-number search, even if another type was chosen before.
        LookupMode defaultSearchType = LookupMode.BY_PHONE_NUMBER;

        if (this.searchType != defaultSearchType)
        {
            this.searchType = defaultSearchType;
            dispatch(RecipientSearchAction.SET_SEARCH_TYPE, defaultSearchType);

            String text = AddressFormatter.normalize(null);
            if (!Objects.equals(this.searchQuery, text))
            {
                this.searchQuery = text;
                queryChanges.onNext(Optional.ofNullable(text));
            }
        }

        request(RecipientSearchAction.REQUEST_INPUT_FOCUS);
        // Subscribed after the reset above, so on a first start the query published during that
        // reset is not seen by this subscription.
        disposables.addAll(new Disposable[] {
            queryChanges
              .switchMapSingle(new SearchSwitchFunction(this, 2))
              .subscribe(new ContactSearchConsumer(this, 1))
        });
    }
}
