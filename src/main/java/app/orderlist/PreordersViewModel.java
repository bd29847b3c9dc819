/*
 * Drives the driver's preorders screen. It handles the preorders-when-offline switch, lists orders
 * or offers for the chosen mode, and handles confirm, accept, decline and add-to-calendar actions.
 * injectDependencies fills the repository and use-case fields from OrdersComponent, bindRoute
 * builds the screen's presenter, and onStart wires the streams whose values EventConsumer turns
 * back into dispatches. handleAction and EventConsumer both push into modeSubject and
 * stateSubject, and the chains built in onStart react to them. A running settings update lives on
 * the DriverSession, so showPendingProgress can rejoin it after the screen restarts.
 */
package app.orderlist;

import suggest.SuggestionMapper;
import app.messaging.ProtoAdapter;
import app.view.PairCombiner;
import app.common.Actions;
import app.cache.CacheHolder;
import app.screens2.DriverOrdersRepository;
import app.driver.orders.OfferOperation;
import app.driver.orders.OrderOperation;
import app.driver.orders.RepositoryOperation;
import app.driver.rx.DeferredAction;
import driver.session.DriverSession;
import app.driver.session.SessionAction;
import app.events.Analytics;
import app.events.EventParams;
import app.filters.ModeFilter;
import app.driver.status.DispatchFunction;
import app.icon.IconView;
import app.mapping.OfferResultConsumer;
import app.model.EventCodec;
import app.orders.di.OrdersComponent;
import app.action.OrderAction;
import app.provider.AppComponentImpl;
import app.repository.OfferListRepository;
import app.resources.IconSet;
import app.rx.Disposables;
import app.screen.ViewFunctions;
import app.screen.mappers.EventMapper;
import app.di.provider.ServiceComponentImpl;
import app.session.base.SessionBase;
import channels.ChannelsLoad;
import app.status.DriverSettings;
import app.system.SystemServices;
import app.tracking.TrackingConfig;
import ordertracking.OfferTracker;
import ordertracking.OrderTracker;
import app.trips.TrackedItem;
import ordertracking.TrackingType;
import app.trips.data.OfferStream;
import app.trips.data.OrderStream;
import app.ui.contract.ContentView;
import app.ui.contract.ContentViewImpl;
import app.offers.OfferFunctions;
import app.offers.OfferHandler;
import app.offers.OfferListSource;
import app.util.Checks;
import app.widget.ReceiverListener;

import app.account.BaseScreen;

import ui.UiEvent;
import ui.UiState;
import ui.UiContext;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCache;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservablePublish;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

import app.ui.events.PreorderAction;

/**
 * View model for driver preorders screen.
 * Handles display and management of advance (preorder) orders.
 */
public final class PreordersViewModel extends BaseScreen {

    public DriverOrdersRepository orderPresenter;
    public ProtoAdapter navigator;
    public SuggestionMapper analytics;
    public OfferListSource orderUseCase;
    public OfferHandler offerUseCase;
    /**
     * The latest assigned preorder, set by EventConsumer kind 1 and read by the add-to-calendar
     * action. It is null until an order has been assigned.
     */
    public EventCodec pendingOrder;

    /**
     * Starts with a value so the combineLatest in onStart can emit at once. Pushing
     * ChannelsLoad.INSTANCE again forces the job list to reload.
     */
    public final BehaviorSubject stateSubject = BehaviorSubject.createDefault(ChannelsLoad.INSTANCE);
    /**
     * Starts as ORDER, then is set by the first totals (EventConsumer kind 4) and by the mode
     * action.
     */
    public final BehaviorSubject modeSubject = BehaviorSubject.createDefault(TrackingType.ORDER);
    /**
     * Kind 6 reaches EventConsumer's default branch, which reads offer acceptance results as
     * StatusResult codes.
     */
    public final EventConsumer actionConsumer;

    /**
     * Holds only the progress subscription, so a new one or onStop can drop it without touching
     * the session's own update subscription.
     */
    public Disposable progressDisposable;

    public PreordersViewModel(CacheHolder cacheHolder) {
        super(cacheHolder);
        this.actionConsumer = new EventConsumer(this, 6);
        this.eventMapper = new EventMapper(27);
    }

    // Shows progress while a preorder settings update is still running.
    public final void showPendingProgress() {
        DriverSession session = (DriverSession) this.session();
        Disposable disposable = session.currentProvider;
        Completable completable;
        // An update counts as running only while the session's currentProvider is non-null and not
        // disposed. Its pendingUpdate is the cached Completable built by the toggle action.
        if (disposable != null && !disposable.isDisposed()) {
            completable = session.pendingUpdate;
        } else {
            completable = null;
        }

        if (completable != null) {
            // Drops any earlier progress subscription so only one finally action stays attached.
            Disposables.dispose(this.progressDisposable);
            this.dispatchWithData(PreorderAction.SHOW_PROGRESS, true);
            // Subscribing to the cached Completable joins the running update instead of starting
            // it again. The finally action runs on completion, on error, or when this subscription
            // is disposed.
            CompletableDoFinally doFinally = new CompletableDoFinally(completable, new DeferredAction(this, 27));
            this.progressDisposable = doFinally.subscribe();
        }

    }

    @Override
    public final UiState bindRoute(UiContext context) {
        OrdersComponent component = ((DriverSession) this.session()).ordersComponent;
        OrderListPresenter builder = new OrderListPresenter(context);
        builder.jobFormatLookup = (SuggestionMapper) component.calendarProvider.get();
        // The rows' countdowns are formatted with the screen's formatters.
        builder.formatters = this.formatterContext;
        // The presenter's state must be a ScreenHolder, whose slots are filled below.
        ScreenHolder holder = (ScreenHolder) builder.state;
        IconView navigationIcon = holder.navigationIcon;
        IconSet icons = (IconSet) builder.icons;
        navigationIcon.setData(icons.get("ARROW_LEFT"));
        holder.routeSet.setData(this.formatterContext.getTranslations().preordersTitle());
        holder.pageFilter.setData(this.formatterContext.getTranslations().preordersHint());
        holder.filterA.setData(icons.get("IC_ORDERS_HISTORY"));
        holder.filterB.setData(this.formatterContext.getTranslations().preordersEmpty());
        holder.handlerSet.setAction(new OfferFunctions(8));
        ReceiverListener listener = holder.listenerSet;
        // Each listener slot gets its own ListClickHandler over the same presenter. The view is
        // refreshed only when it is already attached.
        listener.firstClickHandler = new ListClickHandler(builder);
        ContentView view = listener.view;
        if (view != null) {
            ((ContentViewImpl) view).refresh();
        }

        listener = holder.listenerSet;
        listener.secondClickHandler = new ListClickHandler(builder);
        view = listener.view;
        if (view != null) {
            ((ContentViewImpl) view).refresh();
        }

        return builder;
    }

    @Override
    public final void handleAction(UiEvent action) {
        // The action is one of the page's OrderActions. The cases follow its declaration order,
        // because the switch uses its ordinal.
        UiEvent event = action;
        int ordinal = ((OrderAction) event.type).ordinal();
        CompositeDisposable disposables = this.disposables;
        Object payload = event.payload;
        switch (ordinal) {
            case 0:
                this.finish();
                break;
            case 1: {
                Boolean enabled = (Boolean) payload;
                boolean booleanValue = enabled;
                int version = TrackingConfig.version;
                Analytics.trackWithParams("Driver_Preorders_OnOff", new EventParams(booleanValue, 2));
                DriverSession session = (DriverSession) this.session();
                Disposable disposable = session.currentProvider;
                // A new update starts only when none is running. A toggle made during an update is
                // not sent, and the code below only shows progress again.
                if (disposable == null || disposable.isDisposed()) {
                    DriverSettings settings = ((DriverSettings) session.settings).copy();
                    settings.preordersWhenOffline = enabled;
                    // onErrorComplete turns a failure into completion, so the cache and its
                    // finally actions see a normal end even when the update fails.
                    Completable completable = session.updateSettings(settings).onErrorComplete(new OfferFunctions(14));
                    // The cache goes on the session before the subscription starts, so
                    // showPendingProgress (called next) and a later onStart can join the same run.
                    CompletableCache cache = (CompletableCache) (session.pendingUpdate = new CompletableCache(completable));
                    SessionAction finallyAction = new SessionAction(session, 1);
                    // The returned disposable becomes currentProvider, the marker that both this
                    // action and showPendingProgress check for a running update.
                    session.currentProvider = new CompletableDoFinally(cache, finallyAction).onErrorComplete(new OfferFunctions(15)).subscribe();
                }
                this.showPendingProgress();
                break;
            }
            case 2:
                // Every push reaches the filter chain, while the list chain in onStart skips
                // repeats through distinctUntilChanged.
                this.modeSubject.onNext((TrackingType) payload);
                break;
            case 3: {
                TrackedItem item = (TrackedItem) payload;
                // Items of any other type are ignored.
                if (item.getType() == TrackingType.ORDER) {
                    DriverOrdersRepository repository = this.orderPresenter;
                    OrderTracker order = (OrderTracker) item;
                    disposables.addAll(repository.confirm(this, new OrderOperation(repository, order, 6), new RepositoryOperation(repository, 16)).subscribe());
                    break;
                }
                if (item.getType() == TrackingType.OFFER) {
                    DriverOrdersRepository repository = this.orderPresenter;
                    OfferTracker offer = (OfferTracker) item;
                    disposables.addAll(repository.confirm(this, new OfferOperation(repository, offer, 1), new RepositoryOperation(repository, 24)).subscribe(new OfferResultConsumer(9, this, item)));
                }
                break;
            }
            case 4: {
                OfferTracker offer = (OfferTracker) payload;
                // An offer that already has a reply is not accepted again. The result of a new
                // acceptance goes to actionConsumer.
                if (offer.reply != null) {
                    break;
                }
                disposables.addAll(this.offerUseCase.acceptOffer(offer).subscribe(this.actionConsumer));
                break;
            }
            case 5:
                this.offerUseCase.declineOffer((OfferTracker) payload);
                break;
            case 6: {
                DriverOrdersRepository repository = this.orderPresenter;
                disposables.addAll(repository.confirm(this, Actions.of(repository, repository, 21), new RepositoryOperation(repository, 13)).subscribe());
                break;
            }
            case 7:
                Analytics.track("Preorder_AddToCalendar");
                // Shares whatever pendingOrder holds at this moment, which is null before any
                // preorder has been assigned.
                this.navigator.shareCalendarEvent(this.pendingOrder);
                break;
            default:
                break;
        }

    }

    @Override
    public final void injectDependencies(OrdersComponent component) {
        this.offerUseCase = (OfferHandler) component.jobsProvider.get();
        // createJobs builds a new OfferListSource on each call, so each injection gets its own.
        this.orderUseCase = component.createJobs();
        DriverOrdersRepository repository = ((ServiceComponentImpl) component.preferenceStore).provide();
        Checks.checkNotNullFromComponent(repository);
        this.orderPresenter = repository;
        this.navigator = new ProtoAdapter((SystemServices) ((AppComponentImpl) component.sessionProvider).servicesProvider.get(), 13);
        this.analytics = (SuggestionMapper) component.calendarProvider.get();
    }

    @Override
    public final void onStart() {
        super.onStart();
        SessionBase session = (DriverSession) this.session();
        this.showPendingProgress();
        Observable orderCounts = this.orderUseCase.observeList();
        // The order side is mapped twice into a total, and the offer side below is handled the
        // same way, before combineLatest pairs the two.
        ObservableMap countsMap = new ObservableMap<>(orderCounts, new ViewFunctions(29));
        ObservableMap orderTotals = new ObservableMap<>(countsMap, new DispatchFunction(24));
        OfferStream stream = (OfferStream) ((OfferListRepository) this.offerUseCase.repository).stream;
        PublishSubject additions = stream.additions;
        ArrayList snapshot = stream.cache.copyEntries();
        // Offers start from a snapshot of the cached entries taken now, followed by every later
        // addition. The stream therefore has a value even when nothing new arrives.
        Observable offers = Observable.concat(Observable.just(snapshot), additions);
        ObservableMap offersMap = new ObservableMap<>(offers, new ViewFunctions(21));
        Observable totals = Observable.combineLatest(orderTotals, new ObservableMap<>(offersMap, new DispatchFunction(25)), new PairCombiner(13));
        ObservablePublish publish = new ObservablePublish<>(totals);
        // publish plus refCount shares one upstream subscription between the take(1) and filter
        // subscribers. It connects with the first subscriber and disconnects when both are
        // disposed.
        ObservableRefCount sharedTotals = new ObservableRefCount<>(publish);
        Disposable sessionDisposable = session.changes.subscribe(new EventConsumer(this, 0));
        Disposable ordersDisposable = ((OrderStream) this.orderUseCase.source.stream).updates.subscribe(new EventConsumer(this, 1));
        Disposable offersDisposable = this.offerUseCase.observeOffers().subscribe(new EventConsumer(this, 2));
        Observable mode = this.modeSubject;
        // Only the list chain uses the de-duplicated mode; the filter subscription combines the
        // raw modeSubject.
        Observable distinctMode = mode.distinctUntilChanged();
        // Mode and load state pick the list source through ModeFilter. switchMap drops the
        // previous list whenever either changes, and kind 3 dispatches SHOW_JOBS. take(1) sets the
        // first mode, and totals with mode feed SET_FILTER.
        Disposable[] subscriptions = {sessionDisposable, ordersDisposable, offersDisposable,
                Observable.combineLatest(distinctMode, this.stateSubject, new PairCombiner(11)).switchMap(new ModeFilter(this, 4)).switchMap(new DispatchFunction(23)).subscribe(new EventConsumer(this, 3)),
                new ObservableTake<>(sharedTotals, 1L).subscribe(new EventConsumer(this, 4)),
                Observable.combineLatest(sharedTotals, mode, new PairCombiner(12)).subscribe(new EventConsumer(this, 5))};
        this.disposables.addAll(subscriptions);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Only the progress subscription is disposed here. The session's update subscription keeps
        // running, and showPendingProgress rejoins it on the next start.
        Disposables.dispose(this.progressDisposable);
    }
}
