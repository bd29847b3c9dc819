/*
 * Wires the orders screens' dependencies from the app, service, theme and component sources passed
 * to the constructor. A chain of ProviderFactory steps leads from the app root to its
 * SessionContext, then to the signed-in DriverSession, then to that session's API. Many providers
 * below are built on that API result, often together with tokenStore, and are wrapped with
 * Memoizer.memoize. The create methods assemble new objects from these providers on every call.
 * provideStatusSource and storeBundle instead build one shared object lazily under the component's
 * lock.
 */
package app.orders.di;

import androidx.datastore.preferences.protobuf.i_2;

import actionmodule.ActionsModule;

import app.api.ApiFactory;
import app.api.ApiFactoryImpl;
import app.bundle.ComponentBundle;
import app.di.component.ComponentGraph;
import app.component.ComponentSource;
import app.config.ConfigFactory;
import app.di.Provider;
import app.driver.rx.DriverProvider;
import app.driver.rx.RxDriverHolder;
import app.driver.rx.SettingsProvider;
import app.factory.PairFactory;
import app.factory.TripleFactory;
import app.fallback.ThemeHolder;
import app.inject.ConstantProvider;
import app.inject.Converters;
import app.inject.ValueProvider;
import app.mapping.Mappers;
import app.model.RepositorySet;
import app.network.ApiClient;
import app.provider.AppComponent;
import app.provider.AppComponentImpl;
import app.repository.JobRepository;
import app.repository.ListingRepository;
import app.repository.NotificationRepository;
import app.repository.OfferRepository;
import app.repository.OrderRepository;
import app.repository.StatusRepository;
import app.scope.Memoizer;
import app.di.provider.ServiceComponent;
import app.di.provider.ServiceComponentImpl;
import app.theme.ThemeProviders;
import app.trips.data.DependencyFactory;
import app.usecase.NotificationCenter;
import app.offers.OfferListSource;
import app.util.Checks;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.Set;

import module.OrdersModule;

public final class OrdersComponent extends di.TripDetailsComponent {
    public final Provider tokenStore;

    public final ServiceComponent preferenceStore;
    public final ApiFactory settingsProvider;
    public final Provider repositoryFactory;
    /** The session's order and offer repositories; AppRoot sets them to the ones it builds. */
    public Provider offerRepository;
    public final Provider orderMapper;
    public final Provider statusProvider;
    public final Provider filterProvider;
    public final DependencyFactory paramsStore;
    public final Provider sortProvider;
    public final Provider calendarSource;
    public final Provider calendarProvider;
    public final PairFactory priceCache;
    public final TripleFactory priceFetcher;
    public final ValueProvider timeStore;
    public final ValueProvider zoneStore;
    public final Provider alertProvider;
    public final Provider alertStore;
    public final Provider flagProvider;
    public final Provider flagStore;
    public final DependencyFactory clockSource;
    public final PairFactory clockProvider;
    public final Provider clockHolder;
    public final DependencyFactory trackerSource;
    public final DependencyFactory trackerProvider;
    public final ValueProvider priceStore;
    public Provider jobsProvider;
    public final Provider routeProvider;
    public final DependencyFactory stateHolder;
    public final Provider themeHolder;
    public final PairFactory themeProvider;
    public final AppComponent sessionProvider;
    public final DependencyFactory themeSource;

    public final ConfigFactory analyticsStore;
    public final Provider localeStore;
    public final Provider localeSource;
    public final Provider localeProvider;
    public final Provider clientFactory;
    /** The signed-in DriverSession. */
    public final Provider driverSessionProvider;
    public final ComponentSource orderStore;
    public final ValueProvider cacheStore;
    public final Provider trackerHolder;

    /** The constructor's appComponent and serviceComponent, under the names the screens read. */
    public final AppComponent appComponent;
    public final ServiceComponent serviceComponent;
    public final ServiceComponent ordersApi;
    /** Both hand out serviceComponent's orders repository, asked at each call. */
    public final OrdersModule ordersModule;
    public final ActionsModule actionsModule;
    /** The ride status screens' interactor, over the raw requests of the session's API. */
    public final Provider statusInteractorProvider;
    /** The app-wide and profile providers that the account and profile screens read; set by the host. */
    public modules.AppModule appModule;
    public profilemodule.ProfileModule profileModule;
    /** Sends the changed documents for approval through appModule's document uploader. */
    public final Provider approvalServiceProvider = () -> (approval.ApprovalService) documents ->
            ((store.DocumentUploader) appModule.uploaderProvider.get()).upload(documents);

    /**
     * Keeps appComponent as sessionProvider and appComponent, serviceComponent as preferenceStore,
     * serviceComponent and ordersApi, and componentSource as orderStore.
     */
    public OrdersComponent(ThemeHolder themeModule, ThemeProviders themeProviders, AppComponent appComponent, ApiFactory apiFactory, ComponentSource componentSource, ServiceComponent serviceComponent) {
        this.orderStore = componentSource;
        this.sessionProvider = appComponent;
        this.preferenceStore = serviceComponent;
        this.settingsProvider = apiFactory;
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
        this.ordersApi = serviceComponent;
        this.ordersModule = new OrdersModule(serviceComponent::repository);
        this.actionsModule = new ActionsModule(serviceComponent::repository);
        // Fields are assigned in dependency order. Each factory receives the current value of the
        // fields handed to it, so moving a line above the line that sets its input would pass
        // null.
        this.localeStore = new app.di.component.ProviderFactory(appComponent, 19);
        this.cacheStore = new ValueProvider(this.localeStore, 29);
        Provider sessionSource = new app.di.component.ProviderFactory(appComponent, 9);
        // Kind 0 takes the AppRoot from sessionSource and returns its SessionContext, kind 2 takes
        // that context's DriverSession, and kind 1 (clientFactory) asks the session for its API.
        // Kinds 0 and 2 run their result through a Checks null check.
        Provider sessionContextProvider = Memoizer.memoize(new ProviderFactory(themeModule, sessionSource, 0));
        this.driverSessionProvider = Memoizer.memoize(new ProviderFactory(themeModule, sessionContextProvider, 2));
        this.clientFactory = Memoizer.memoize(new ProviderFactory(themeModule, this.driverSessionProvider, 1));
        DependencyFactory repositorySource = new DependencyFactory(this.clientFactory, 14);
        this.tokenStore = new app.di.component.ProviderFactory(appComponent, 10);
        // repositoryFactory also feeds jobsProvider, which PreordersViewModel reads as its
        // OfferHandler.
        this.repositoryFactory = Memoizer.memoize(new TripleFactory(this.cacheStore, repositorySource, this.tokenStore, 16));
        DependencyFactory offerSource = new DependencyFactory(this.localeStore, 0);
        DependencyFactory offerClientSource = new DependencyFactory(this.clientFactory, 15);
        // offerRepository's result must be an app.orders3.DriverEventBinder, because createJobs
        // casts it.
        this.offerRepository = Memoizer.memoize(new TripleFactory(offerSource, offerClientSource, this.tokenStore, 17));
        DependencyFactory orderMapperSource = new DependencyFactory(this.clientFactory, 10);
        this.orderMapper = Memoizer.memoize(new DependencyFactory(orderMapperSource, 2));
        DependencyFactory statusSource = new DependencyFactory(this.clientFactory, 8);
        this.statusProvider = Memoizer.memoize(new PairFactory(statusSource, this.tokenStore, 8));
        DependencyFactory filterSource = new DependencyFactory(this.clientFactory, 6);
        this.filterProvider = Memoizer.memoize(new PairFactory(filterSource, this.tokenStore, 6));
        DependencyFactory routeSource = new DependencyFactory(this.clientFactory, 17);
        ConstantProvider identity = Converters.identity;
        this.routeProvider = Memoizer.memoize(new TripleFactory(routeSource, identity, this.tokenStore, 18));
        this.jobsProvider = Memoizer.memoize(new DependencyFactory(this.repositoryFactory, 4));
        // stateHolder captures offerRepository's value at this point, so replacing offerRepository
        // later does not change it.
        this.stateHolder = new DependencyFactory(this.offerRepository, 5);
        this.calendarSource = new app.di.component.ProviderFactory(appComponent, 13);
        Provider sortSource = new app.di.component.ProviderFactory(appComponent, 14);
        Provider sortOptionsSource = new app.di.component.ProviderFactory(appComponent, 11);
        this.paramsStore = new DependencyFactory(this.clientFactory, 7);
        this.sortProvider = Memoizer.memoize(new TripleFactory(sortSource, sortOptionsSource, this.paramsStore, 15));
        // Its result is the SuggestionMapper that PreordersViewModel uses for its analytics field
        // and for the order list's job format lookup.
        this.calendarProvider = Memoizer.memoize(new PairFactory(this.calendarSource, this.sortProvider, 5));
        Provider priceSource = new app.di.component.ProviderFactory(appComponent, 16);
        this.priceStore = new ValueProvider(priceSource, 7);
        Provider priceCacheSource = new app.di.component.ProviderFactory(appComponent, 15);
        ValueProvider priceCacheProvider = new ValueProvider(priceCacheSource, 9);
        // priceSource is shared by priceStore, priceCache, priceFetcher, timeStore and zoneStore.
        this.priceCache = new PairFactory(priceSource, priceCacheProvider, 1);
        Provider fetchSource = new app.di.component.ProviderFactory(appComponent, 12);
        Provider fetchOptionsSource = new app.di.component.ProviderFactory(appComponent, 17);
        this.priceFetcher = new TripleFactory(priceSource, fetchSource, fetchOptionsSource, 2);
        this.timeStore = new ValueProvider(priceSource, 10);
        this.zoneStore = new ValueProvider(priceSource, 8);
        DependencyFactory alertSource = new DependencyFactory(this.clientFactory, 9);
        this.alertProvider = Memoizer.memoize(new DependencyFactory(alertSource, 1));
        this.alertStore = Memoizer.memoize(new PairFactory(this.paramsStore, this.tokenStore, 7));
        DependencyFactory flagSource = new DependencyFactory(this.clientFactory, 13);
        ConstantProvider listMapper = Mappers.listMapper;
        this.flagProvider = Memoizer.memoize(new PairFactory(flagSource, listMapper, 11));
        DependencyFactory flagStoreSource = new DependencyFactory(this.clientFactory, 12);
        ConstantProvider defaultMapper = Mappers.defaultMapper;
        this.flagStore = Memoizer.memoize(new PairFactory(flagStoreSource, defaultMapper, 10));
        this.clockSource = new DependencyFactory(this.clientFactory, 16);
        ConstantProvider combinedMapper = Mappers.combinedMapper;
        this.clockProvider = new PairFactory(this.clockSource, combinedMapper, 12);
        // clockProvider, trackerProvider and themeProvider are each kept as a plain factory and
        // also wrapped in a holder.
        this.clockHolder = Memoizer.memoize(this.clockProvider);
        this.trackerSource = new DependencyFactory(this.clientFactory, 18);
        this.trackerProvider = new DependencyFactory(this.trackerSource, 3);
        this.trackerHolder = Memoizer.memoize(this.trackerProvider);
        // componentSource here is the same graph that createSession casts to ComponentGraph.
        this.analyticsStore = new ConfigFactory(componentSource, 3);
        this.localeSource = new app.di.component.ProviderFactory(appComponent, 18);
        ValueProvider localeValueProvider = new ValueProvider(this.localeSource, 18);
        this.localeProvider = Memoizer.memoize(new PairFactory(this.analyticsStore, localeValueProvider, 2));
        this.themeSource = new DependencyFactory(this.clientFactory, 11);
        this.themeProvider = new PairFactory(this.themeSource, this.tokenStore, 9);
        this.themeHolder = Memoizer.memoize(this.themeProvider);
        // clientFactory yields the session's api.ApiClient (ProviderFactory kind 1), the socket bus;
        // the payout connect page's request is answered by the server's ConnectUrlResult.
        Provider apiProvider = this.clientFactory;
        this.statusInteractorProvider = Memoizer.memoize(() -> new app.interactors.StatusInteractor(
                new app.api.ApiHolder(request -> ((app.socket.SocketEventBus) apiProvider.get())
                        .reply(request, app.protobuf.schema.ConnectUrlResult.ID))));
    }

    public final RepositorySet createState() {
        // Four repositories come from providers with unrelated names: orders from filterProvider,
        // offers from statusProvider, jobs from themeHolder and statuses from alertStore.
        // createNotifier also draws on alertStore.
        OrderRepository orders = (OrderRepository) this.filterProvider.get();
        OfferRepository offers = (OfferRepository) this.statusProvider.get();
        JobRepository jobs = (JobRepository) this.themeHolder.get();
        StatusRepository statuses = (StatusRepository) this.alertStore.get();
        RepositorySet repositories = new RepositorySet();
        repositories.orders = orders;
        repositories.offers = offers;
        repositories.jobs = jobs;
        repositories.statuses = statuses;
        return repositories;
    }

    /**
     * Builds a new OfferListSource on every call around the offerRepository result, which must be
     * a DriverEventBinder.
     */
    public final OfferListSource createJobs() {
        return new OfferListSource((app.orders3.DriverEventBinder) this.offerRepository.get());
    }

    public final ComponentBundle createSession() {
        // These casts tie the method to ServiceComponentImpl, ComponentGraph and ApiFactoryImpl.
        // Any other implementation passed to the constructor fails here with a ClassCastException.
        ServiceComponentImpl serviceImpl = (ServiceComponentImpl) this.preferenceStore;
        Set handlers = (Set) serviceImpl.remoteSource.get();
        Checks.checkNotNullFromComponent(handlers);
        Set listeners = (Set) serviceImpl.localSource.get();
        Checks.checkNotNullFromComponent(listeners);
        ComponentGraph graph = (ComponentGraph) this.orderStore;
        RxDriverHolder driverHolder = (RxDriverHolder) graph.videoSession.get();
        Checks.checkNotNullFromComponent(driverHolder);
        DriverProvider driverProvider = (DriverProvider) graph.errorSettings.get();
        Checks.checkNotNullFromComponent(driverProvider);
        // A new ApiClient is created on every call, separate from the session API behind
        // clientFactory.
        ApiClient client = ((ApiFactoryImpl) this.settingsProvider).createClient();
        i_2.v(graph.credentialStorage.get());
        SettingsProvider settings = (SettingsProvider) graph.later.get();
        Checks.checkNotNullFromComponent(settings);
        // The five provider values checked above and the new client go into the bundle.
        return new ComponentBundle(handlers, listeners, driverHolder, driverProvider, client, settings);
    }

    public final NotificationCenter createNotifier() {
        NotificationRepository notifications = (NotificationRepository) this.trackerHolder.get();
        StatusRepository statuses = (StatusRepository) this.alertStore.get();
        // The scheduler comes from the concrete AppComponentImpl and gets the same null check as
        // the rest.
        Scheduler scheduler = ((AppComponentImpl) this.sessionProvider).getScheduler();
        Checks.checkNotNullFromComponent(scheduler);
        return new NotificationCenter(notifications, statuses, scheduler);
    }

    /**
     * A new working radius model for the radius screen: it starts at the driver's radius, or the
     * channel default when none is set, moves by 1 km between 1 and 50 km, and is saved through the
     * session's handler.
     */
    public final app.offers.RadiusViewModel radiusViewModel() {
        driver.session.DriverSession session = (driver.session.DriverSession) driverSessionProvider.get();
        long radius = app.geo.RadiusUtils.getWorkingRadius((app.protobuf.schema.ChannelsDataHolder) session.workSettings,
                ((app.protobuf.schema.ChannelsResult) session.channelsResult).defaultWorkingRadius);
        // Each call builds a new interactor and model over the session's pending state as read
        // now.
        app.repo.RadiusInteractor interactor = new app.repo.RadiusInteractor(new app.repo.RadiusInteractor.Holder(session.getPendingState()));
        return new app.offers.RadiusViewModel(interactor, radius, 1000L, 50000L, 1000L);
    }

    /** The session events of the orders screens; the status stores reset to empty on each. */
    public final events.DefaultSessionEvents sessionEvents = new events.DefaultSessionEvents();
    /**
     * Null until the first provideStatusSource call, and guarded by this component's lock.
     */
    private status.StatusSource statusSource;

    /**
     * The driver's statuses, one source shared by the screens: a CombinedStatusStore over the
     * fare bus of the session's API (DependencyFactory kind 7), reset by sessionEvents.
     */
    public final synchronized status.StatusSource provideStatusSource() {
        // The first call builds the source and later calls return the same one. synchronized stops
        // two threads from each building one.
        if (statusSource == null) {
            // A new DependencyFactory of kind 7 over clientFactory, the same pair that paramsStore
            // uses, supplies the fare bus.
            radar.FareBusHolder fares = (radar.FareBusHolder) new DependencyFactory(this.clientFactory, 7).get();
            statusSource = new status.StatusSource(new app.orders3.CombinedStatusStore(fares, sessionEvents));
        }
        return statusSource;
    }

    /** The same shared source, as the order list screens read its updates. */
    public final app.driver.status.StatusSource statusSource() {
        // Returns the object from provideStatusSource, typed as app.driver.status.StatusSource.
        return provideStatusSource();
    }

    private bundles.StoreBundle storeBundle;

    /** The status and details stores of the orders screens, one bundle shared by all of them. */
    public final synchronized bundles.StoreBundle storeBundle() {
        // Same lazy pattern: built on the first call under the lock, then reused.
        if (storeBundle == null) {
            storeBundle = new bundles.StoreBundle();
        }
        return storeBundle;
    }
}
