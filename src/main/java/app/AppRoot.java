package app;

import android.app.Application;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;

import accounts.AccountProvider;
import app.api.ApiFactoryImpl;
import app.channels.setup.ChannelSetupFactory;
import app.checks.Checks;
import app.di.component.ComponentGraph;
import app.di.provider.ServiceComponentImpl;
import app.fallback.ThemeHolder;
import app.format.CoreLocale;
import app.format.CurrencyFormatter;
import app.network.ApiClient;
import app.offers.OfferHandler;
import app.offers.OfferListSource;
import app.orders3.DriverEventBinder;
import app.orders3.OrderEventBinder;
import app.orders.di.OrdersComponent;
import app.overlay.OverlayActivityTracker;
import app.payments.ConfigClient;
import app.perf2.PerfLogger;
import app.perf2.ResponseFactory;
import app.pool.SharedFunctions;
import app.provider.AppComponentImpl;
import app.remoteconfig.ConfigFetchState;
import app.scope.Memoizer;
import app.service.ServiceInstance;
import app.session.SessionContext;
import app.socket.SocketEventBus;
import app.strings.AndroidResourceStrings;
import app.theme.ThemeProviders;
import app.trips.data.TripEventBus;
import app.trips.data.TripSubjectHub;
import app.util.Clock;

import browser.BrowserLauncher;
import channelfactory.ChannelFactory;
import codec.Decoder;
import com.lanviren.taxi.R;
import component.DriverMainComponent;
import config.AppSettings;
import data.DriversControlRepository;
import data.DriversControlSettings;
import data.HeatmapRepository;
import data.OnlineStateSource;
import data.SessionOnlineSettings;
import data.StatsRepository;
import dispatch.Interceptor;
import dispatch.Monitor;
import driver.session.DriverSession;
import factories.DoubleCheck;
import fallback.Fallback;
import host.HostState;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import lifecycle.Lifecycle;
import link.ModuleLinkImpl;
import modules.NavigationModule;
import pricing.CurrencyPriceFormatter;
import radar.OfferEventRelay;
import radar.OrderEvents;
import report.Reporter;
import report.Storage;
import repository.MapLayersStore;
import restrictions.IntentStarter;
import restrictions.PowerRestrictions;
import routes.RouteTable;
import routing.Router;
import scheduling.Scheduler2;
import screen.ScreenComponent;
import settings.CacheFactory;
import settings.SettingsFetcher;
import storage.PermissionsRepository;
import store.SettingsStore;
import telemetry.ConfigBackend;
import telemetry.Limiter;
import telemetry.MetricsCache;
import telemetry.Network;
import telemetry.Recorder;
import telemetry.Sampler;
import telemetry.Tracer;
import text.Formatter;
import theme.ThemeProvider;
import timer.Timer;
import timesync.TimeSyncer;

/**
 * The application. onCreate builds the object graph: the driver session, AppComponentImpl over
 * this root, the service component, ComponentGraph and the orders component of the session.
 * SwitchProvider, ProviderFactory and ProviderFactory2 read the parts below.
 */
public final class AppRoot extends Application implements ServiceInstance, usecase.UseCaseContext {
    public final Decoder decoder = new Decoder();
    public final Lifecycle lifecycle = new Lifecycle();
    public final Recorder recorder = new Recorder();
    public final Timer timer = new Timer();
    public final Tracer tracer = new Tracer();
    public final Fallback fallback = new Fallback();
    public final SettingsStore settingsStore = new SettingsStore();
    public final Clock clock = System::currentTimeMillis;
    public final TimeSyncer timeSyncer = new TimeSyncer();
    public AppGraph graph;
    public AppComponents components;
    /** The driver session; SwitchProvider index 22 hands it out as the ChannelsScreen. */
    public DriverSession channels;
    /** The same driver session, as ProviderFactory2 reads it. */
    public ScreenComponent screen;
    /** The session context the orders component takes the driver session from. */
    public SessionContext sessionContext;
    /** What the driver main screen takes its parts from (DriverMainPresenter.inject). */
    public DriverMainComponent mainComponent;

    private final Scheduler scheduler = Schedulers.from(new Handler(Looper.getMainLooper())::post);
    private final Sampler sampler = new Sampler();
    private final AppSettings appSettings = new AppSettings();
    private final Router router = new Router();
    private final Limiter limiter = new Limiter();
    private final MetricsCache metricsCache = new MetricsCache();

    @Override
    public void onCreate() {
        super.onCreate();
        sdk.AppContextHolder.setApplicationContext(this);
        // The texts of every locale come from the string resources, which follow the device's.
        Checks.translations.put(CoreLocale.DEFAULT, new AndroidResourceStrings(getResources()));
        // The design theme of the day mode, from the color resources.
        ThemeProvider.providers.day = new ThemeProvider(palette(R.array.theme_palette), palette(R.array.theme_accent_palette),
                new ThemeProvider.Strokes(getResources().getDimensionPixelSize(R.dimen.size_divider)),
                getColor(R.color.theme_primary), getColor(R.color.theme_accent));
        prefs.SettingsStore settings = new prefs.SettingsStore(this);
        graph = new AppGraph(
                Memoizer.memoize(ConfigBackend::new),
                Memoizer.memoize(Monitor::new),
                Memoizer.memoize(Interceptor::new),
                Memoizer.memoize(Storage::new),
                Memoizer.memoize(Reporter::new),
                Memoizer.memoize(Network::new),
                Memoizer.memoize(() -> new ConfigFetchState(new ConfigClient(new server.ConfigServer(), 0), settings)));
        components = new AppComponents(
                Memoizer.memoize(PerfLogger::getInstance),
                // The signed-in driver's account name, read on every call, so a later sign-in is seen.
                () -> channels.account == null ? null : ((model.AccountSettings) channels.account).fullName,
                Memoizer.memoize(Formatter::new),
                Memoizer.memoize(() -> new BrowserLauncher(this)),
                Memoizer.memoize(RouteTable::new));

        // The floating bubble follows the app's activities.
        OverlayActivityTracker overlay = new OverlayActivityTracker();
        registerActivityLifecycleCallbacks(new app.overlay.OverlayLifecycleCallbacks(overlay));
        ChannelSetupFactory channelSetup = new ChannelSetupFactory(
                new ChannelFactory(), overlay, new ArrayList(), new Scheduler2());
        DriverSession session = channelSetup.createWorker(scheduler);
        session.cache.session = session;
        channels = session;
        screen = session;
        session.clock = clock;
        // The screens that the session's navigator opens are built with this context.
        app.context.CacheHolder screens = new app.context.CacheHolder();
        screens.session = session;
        // The navigator's router starts pages from the activity that hosts the screens.
        sessionContext = new SessionContext(session, new app.routing.DriverActivityRouter(null), null, screens);

        // The shared kind-0 ResponseFactory behind PerfLogger.
        ResponseFactory perf = PerfLogger.getInstance().config;
        CacheFactory module = new CacheFactory();
        AppComponentImpl appComponent = new AppComponentImpl(perf, module, this);
        session.dispatchers = appComponent;
        appComponent.permissionsStateProvider = DoubleCheck.provider(
                () -> new PermissionsRepository(new PermissionsRepository.DataSource(settings)));
        appComponent.intentStarterProvider = DoubleCheck.provider(() -> new IntentStarter(this));
        appComponent.backgroundRestrictionsProvider = DoubleCheck.provider(() -> new PowerRestrictions(this));
        ServiceComponentImpl services = new ServiceComponentImpl(new SharedFunctions(), this);
        ComponentGraph componentGraph = new ComponentGraph(
                module, perf, new SettingsFetcher(), appComponent, new ModuleLinkImpl(this), services);
        session.graph = componentGraph;
        session.serviceComponent = services;
        // The remote config: built at start, it fetches the config when the last fetch is stale.
        appComponent.logProvider.get();
        // The profile screens' dependencies (their clock and metrics recorder) are the app component's.
        session.sessionRef = new app.result.Holder(appComponent);
        // The app's logger: the session logs to it and the screens built with its context report their flows' errors to it.
        logging.Logger logger = (logging.Logger) ((ModuleLinkImpl) componentGraph.application).loggerProvider.get();
        session.logger = logger;
        screens.errorReporter = logger;
        // The card store, held by its EventBinder: each listed card (its events) is filed and each
        // removed one (its changes) dropped with MessageStoreAction; a new session starts it empty.
        app.chat.state.MessageStore cardStore = new app.chat.state.MessageStore();
        app.driver.rx.EventBinder cardEvents = new app.driver.rx.EventBinder(new wallettopup.EventSubjects(), (kind, card) -> {
            java.util.List stored = kind == 2 ? new java.util.ArrayList(cardStore.messagesByUser.values())
                    : java.util.Collections.singletonList(new messaging.CardInfo((cards.CardInfo) card));
            for (Object each : stored) {
                new app.chat.state.MessageStoreAction(cardStore, (messaging.CardInfo) each, kind == 0 ? 2 : 1).run();
            }
        }, appComponent.sessionHolder(), cardStore);
        componentGraph.cardStoreProvider = () -> cardEvents;
        // The card screens, the card search and the amount page's card read the same store.
        screens.cards = new cards.CardRepository((app.driver.rx.StoredCardSource) componentGraph.cardStoreProvider.get());
        services.searchSourceProvider = app.di.internal.Memoizer.memoize(() -> new data.DefaultSearchSource(new store.SearchStore(cardStore)));
        componentGraph.repositoryProvider = memo.Memoizer.memoize((inject.Provider) componentGraph::createRepository);
        // The chat relay: from now on it feeds the chat messages that arrive to the chat index.
        componentGraph.value.get();
        // Each client comes from the session's API, through the orders component set below.
        ApiFactoryImpl apiFactory = new ApiFactoryImpl(() -> (ApiClient) session.stateCallback.clientFactory.get());
        OrdersComponent orders = new OrdersComponent(
                new ThemeHolder(), new ThemeProviders(), appComponent, apiFactory, componentGraph, services);
        session.stateCallback = orders;
        session.component = orders;
        session.ordersComponent = orders;
        // The per-channel order cache (the top-up lookups' deferred cache) follows the driver's
        // orders as the server sends them (2051): each order with a state filed under its channel,
        // one without removed.
        sync.UpdateHub updates = (sync.UpdateHub) componentGraph.requestSession.get();
        // Built now, so the order cache's observer hears every order from the start.
        componentGraph.errorSession.get();
        session.orderUpdates.subscribe(order -> {
            if (order instanceof api.payment.Order && ((api.payment.Order) order).state != null) {
                updates.orderUpdates.onNext(new model.OrderInfo(((api.payment.Order) order).id));
            }
        });
        session.removedOrdersSubject.subscribe(updates.channelRemovals::onNext);
        // The driver's accounts with the top-up providers (2410) go where the amount page's lookups
        // read them: a Fawry account to the ETA cache, a mobile money one to the status cache, a
        // Pix one to the settings index, whose observers are built now to hear them.
        componentGraph.dialogSession.get();
        componentGraph.clockSession.get();
        componentGraph.toolbarSession.get();
        session.getPendingState().handlers.put(2410, message -> {
            paymentapi.ProviderAccount account = (paymentapi.ProviderAccount) message;
            if (account.provider == model.PaymentChannel.BY_FAWRY) {
                updates.etaUpdates.onNext(new fawry.FawryAccount(account.channel, account.minAmount, account.details));
            } else if (account.provider == model.PaymentChannel.BY_MTN || account.provider == model.PaymentChannel.BY_MPESA) {
                updates.statusUpdates.onNext(new fenvibex.FenvibexAccount(account.channel, account.provider, account.minAmount, account.details));
            } else if (account.provider == model.PaymentChannel.BY_PIX) {
                updates.primaryEvents.onNext(new model.PixAccount(account.channel, account.minAmount, account.details));
            }
            return true;
        });
        // The driver's account option (its balance, as each transactions message gives it), which the top-up's amount page shows.
        session.tripInfoSubject.subscribe(balance -> ((java.util.Optional<?>) balance).ifPresent(money -> componentGraph.paymentOptions.put(
                new app.account.AccountGroup((api.payment.Channel) session.driverId, java.util.Collections.singletonList(money)))));
        // The trip details' stop addresses: a stop's own name, as the order gives it; none without one.
        orders.addressResolverProvider = () -> (geocoding.AddressResolver) place -> place == null || place.name == null ? null : new route.Address(place.name);
        // The order screens' address names: the driver's fixes are geocoded on the device.
        location.LocationService tracker = new location.LocationService();
        session.locationsSubject.locations.subscribe(fixes -> {
            if (!fixes.isEmpty()) {
                tracker.locations.onNext(fixes.get(fixes.size() - 1));
            }
        });
        appComponent.apiClientProvider = DoubleCheck.provider(
                () -> new root.DefaultApiClient(new root.DefaultApiClient.Component(tracker)));
        // The driver's location fixes while online, stamped with the server's time once the
        // server's time sync replies have set the clock.
        new location.stream.DriverLocationFeed(this, session, timeSyncer);
        session.syncTimeResponses.subscribe(reply -> timeSyncer.sync((api.payment.SyncTimeResponse) reply,
                System.currentTimeMillis(), android.os.SystemClock.elapsedRealtime()));
        appComponent.priceSourceProvider = DoubleCheck.provider(() -> new fallback.DeviceGeocoder(this));
        appComponent.locationSource = new positioning.LocationSource(this, session.locationsSubject);
        // A batched offer's order route: the route line its summary carries.
        session.routeEstimator = offer -> io.reactivex.rxjava3.core.Single.just(new route.EmptyPlace(new java.util.ArrayList(
                route.RoutePoints.toPath(offer.getSummary() == null ? null : offer.getSummary().points)), null, null));
        // The trip's routes come from the map's routing service, an outside service (its stand-in).
        session.routeService = new server.RouteServer();
        // What the on-the-way screen injects: one conversation store and the orders' mapper.
        services.driverModule = new modules.DriverModule(session, services.provide());
        // What the payment screen injects: its requests go out through the session, its trackers are the orders' updates.
        services.paymentInteractor = new interaction.PaymentInteractor(new interaction.PaymentInteractor.Service(
                new interaction.PaymentInteractor.Api(new transport.Connection(r -> session.request(r).ignoreElement()))),
                services.robotOrderInteractor().orderUpdates);
        services.modules = new paymentdi.PaymentModule(new paymentusecase.PaymentUseCase(
                new paymentusecase.PaymentUseCase.Executor(io.reactivex.rxjava3.schedulers.Schedulers.io())));
        // The order chats' unread state, as the chat index keeps it.
        inject.Provider conversations = DoubleCheck.provider(() -> new messages.ConversationStore(
                ((app.chat.state.ChatMessageIndex) ((app.driver.rx.EventRelay) componentGraph.value.get()).connector.get()).unreadSubjects));
        services.driverComponent = new di.DriverComponent(appComponent,
                DoubleCheck.provider(() -> new location.ConversationComponent(conversations)));
        services.pointMapperProvider = orders.calendarProvider::get;
        // The host of the screens: the device's location status and permissions.
        app.host.AppScreenHost host = new app.host.AppScreenHost(this);
        screens.host = host;
        session.cache.host = host;

        // The session's orders and offers, as the socket bus of the server connection brings them;
        // the bus is the session's API client too, sending its requests over the session.
        SocketEventBus bus = new SocketEventBus(session::request);
        session.api = bus;
        cardEvents.subscriptionService = new wallettopup.RemoteSubscriptionService((api.ApiClient) session.api);
        holder.SessionHolder resets = appComponent.sessionHolder();
        // Signed in: each time the server reports the driver's session ready, a new session starts
        // and its events run.
        session.sessionReady.skip(1).filter(ready -> ready).subscribe(ready -> new auth.AuthCallback(resets, 0).run());
        TripEventBus trips = new TripEventBus(timeSyncer);
        OfferListSource orderList = new OfferListSource(
                new DriverEventBinder(trips, new OrderEvents(bus), resets));
        // The session's order list: the taximeter of each order from its start to its end.
        session.observer.config = (app.settings.AppSettings) appComponent.appSettingsProvider.get();
        session.observer.navigator = clock;
        trips.startSubject.subscribe(order -> {
            session.observer.realItems.register((ordertracking.OrderTracker) order);
            session.observer.onListChanged(new ArrayList());
        });
        trips.endSubject.subscribe(order -> {
            ((java.util.HashSet) session.observer.realItems.registeredRequests).remove(order);
            session.observer.onListChanged(new ArrayList());
        });
        OfferHandler offers = new OfferHandler(
                new OrderEventBinder(new TripSubjectHub(timeSyncer), new OfferEventRelay(bus), resets));
        // The driver's answers to offers go out through the session, as the bus sends other requests.
        ((OrderEventBinder) offers.host).requests = new app.offers.OfferDependencies(new network.ApiClient(bus), null, null, null);
        // The session hands each message whose id the bus has handlers for to the bus, and those of
        // the cancel and radar relays (1279, 1290, 411), which the orders component builds later, and
        // the answers to recipient searches (1151), wallet creations (1141) and wallet top-ups (1142),
        // and the operation results (12) that answer a profile delete, and the driver's ladder (2240),
        // and the driver's stored cards (2260), and the outcomes of money transfers (2430), and the payout
        // connect page's address (2440).
        java.util.Set<Integer> codes = new java.util.HashSet<>(bus.handlers.keySet());
        codes.addAll(java.util.Arrays.asList(1279, 1290, 411, 1151, 1141, 1142, 12, 2240, 2260, 2430, 2440));
        for (Integer code : codes) {
            session.getPendingState().handlers.put(code, message -> {
                bus.deliver(code, message);
                return true;
            });
        }
        // The server's word on an offer (2220) goes on the bus's offer topic, where the offer relay listens.
        session.getPendingState().handlers.put(2220, message -> {
            app.protobuf.schema.OfferResponse response = (app.protobuf.schema.OfferResponse) message;
            bus.publish(app.realtime.RealtimeTopic.OFFER, new updates.OrderUpdate(response.order, response.status));
            return true;
        });
        session.ordersRepositoryProvider = () -> orderList;
        session.serviceHandler = () -> orderList;
        // The on-the-way screen follows its order's changes on the same bus, and the orders it ends.
        orderList.state.getEvents().subscribe(services.robotOrderInteractor().orderUpdates);
        orderList.getUpdates().subscribe(services.robotOrderInteractor().robotEvents);
        // The screens built from the orders component (preorders, instant offer) read the same ones.
        orders.offerRepository = () -> orderList.state;
        orders.jobsProvider = () -> offers;
        component.SessionHolder sessionHolder = new component.SessionHolder();
        sessionHolder.session = session;
        DriverMainComponent main = new DriverMainComponent();
        main.navigationModule = new NavigationModule(services.repository());
        main.appComponent = appComponent;
        main.onlineStateSourceProvider = DoubleCheck.provider(() -> new OnlineStateSource(session.unreadFlag));
        main.onlineSettingsSourceProvider = DoubleCheck.provider(() -> new SessionOnlineSettings(session));
        main.jobsRepositoryProvider = () -> offers;
        main.statsRepositoryProvider = DoubleCheck.provider(StatsRepository::new);
        // The driver's stats of the day (2330), which the main screen's stats line shows.
        session.getPendingState().handlers.put(2330, message -> {
            ((io.reactivex.rxjava3.subjects.Subject<Object>) ((StatsRepository) main.statsRepositoryProvider.get())
                    .observeStats(proto.StatsPeriod.DAY)).onNext(message);
            return true;
        });
        main.heatmapRepositoryProvider = DoubleCheck.provider(
                () -> new HeatmapRepository(new HeatmapRepository.SessionProvider(sessionHolder)));
        main.driversControlRepositoryProvider = DoubleCheck.provider(
                () -> new DriversControlRepository(new AccountProvider(sessionHolder)));
        main.driversControlSettingsProvider = DoubleCheck.provider(DriversControlSettings::new);
        main.priceFormatterProvider = DoubleCheck.provider(() -> new CurrencyPriceFormatter(new CurrencyFormatter()));
        main.ordersRepositoryProvider = session.ordersRepositoryProvider;
        main.mapLayersRepositoryProvider = DoubleCheck.provider(() -> new MapLayersStore(session));
        mainComponent = main;

        // The credit screens: the host's state, with the session's balance, and what they are injected from.
        HostState hostState = new HostState();
        settings.UserSettings userSettings = new settings.UserSettings();
        hostState.settings = userSettings;
        // The driver's currency is the one of the session's profile (message 405).
        session.profileListeners.add(() -> userSettings.currency = ((app.protobuf.schema.ChannelsResult) session.channelsResult).currency);
        session.tripInfoSubject.subscribe(balance -> hostState.onBalance((api.payment.Money) ((java.util.Optional) balance).orElse(null)));
        // The active office is the session's profile (its channels): each one the server sends.
        session.profileLoadedSubject.subscribe(hostState.activeOffice::onNext);
        screens.hostState = hostState;
        // The session is the data source of the account, balance, offices, tariffs, credit, payments and loyalty.
        appComponent.accountRepositoryProvider = appComponent.balanceRepositoryProvider = appComponent.officeRepositoryProvider
                = appComponent.tariffRepositoryProvider = appComponent.creditRepositoryProvider
                = appComponent.paymentRepositoryProvider = appComponent.loyaltyRepositoryProvider = () -> session;
        // The account and profile screens' providers: the session's API client (the bus), the device's
        // background restrictions, the floating button setting and the app's texts; the driver's
        // documents and their uploader, which sends them through the session.
        store.DocumentStore documents = new store.DocumentStore(new doccache.DocumentCache());
        store.DocumentUploader uploader = new store.DocumentUploader(documents, session);
        // The driver's documents that the server sends fill the store.
        session.getPendingState().handlers.put(2391, message -> documents.take((app.protobuf.schema.DriverDocuments) message));
        // The floating button setting, read at start, turns the floating bubble on.
        floatingstore.FloatingButtonStore floating = new floatingstore.FloatingButtonStore(getSharedPreferences("settings", MODE_PRIVATE));
        overlay.overlayEnabled = floating.enabled;
        floating.listener = enabled -> {
            overlay.overlayEnabled = enabled;
            if (overlay.currentActivity != null) {
                overlay.updateOverlay(overlay.currentActivity, 1);
            }
        };
        orders.appModule = new modules.AppModule(() -> session.api, () -> documents, () -> uploader,
                DoubleCheck.provider(() -> new restrictionsimpl.BackgroundRestrictionsChecker(this,
                        ((restrictions.BackgroundRestrictions) appComponent.backgroundRestrictionsProvider.get()).getPreferencesStore())),
                () -> floating);
        orders.profileModule = new profilemodule.ProfileModule(new apiimpl.ApiModule(orders.appModule),
                () -> Checks.translations.get(CoreLocale.DEFAULT));
        // The credit screens only require this.
        appComponent.profileRepositoryProvider = () -> new repository.ProfileRepository(new deletion.ApiCall(null, 18));
        appComponent.featureFlagsProvider = this::appSettings;
        appComponent.useCaseContextProvider = () -> this;
        navigation.Navigator navigator = new navigation.Navigator();
        navigator.screens = screens;
        screens.component = new inject.ScreenComponent(appComponent, new modules.NavigatorModule(navigator),
                new modules.ClockModule(System::currentTimeMillis), new di.CoreComponentImpl(analytics.Analytics::new),
                mapper.CreditMapper::new, sessionHolder);
    }

    private ThemeProvider.Palette palette(int id) {
        TypedArray array = getResources().obtainTypedArray(id);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, 0);
        }
        array.recycle();
        return new ThemeProvider.Palette(colors);
    }

    public final Sampler sampler() {
        return sampler;
    }

    public final AppSettings appSettings() {
        return appSettings;
    }

    /** The main-thread scheduler. */
    public final Scheduler scheduler() {
        return scheduler;
    }

    public final Router router() {
        return router;
    }

    public final Limiter limiter() {
        return limiter;
    }

    public final MetricsCache metricsCache() {
        return metricsCache;
    }
}
