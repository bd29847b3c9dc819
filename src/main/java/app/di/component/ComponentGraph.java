/*
 * Wires a graph of providers once in the constructor, then builds session state, payment services
 * and request builders from them on each call. The constructor chains providers so that each is
 * built from ones made above it. It starts from the application component and the settings module,
 * and keeps as fields the providers that later reads need. The create methods pull values from
 * those providers and cast them to the types each consumer expects. They build new objects on
 * every call, so each PaymentService gets its own GatewayConfig and Cipher. Every service they
 * build is handed the single paymentOptions instance. createRequestBuilder calls
 * createSessionState, createNetworkClient, createPreferences and createScheduler to gather its
 * parts.
 */
package app.di.component;

import checks.Checks;

import index.IndexedFactory;

import app.driver.rx.BusBinder;
import app.driver.rx.ComponentProvider;
import app.driver.rx.DeferredLookupObserver;
import app.driver.rx.DriverCacheObserver;
import app.driver.rx.ErrorObserver;
import app.driver.rx.EventRelayProvider;
import app.driver.rx.RouteResolver;
import app.driver.rx.ScopedCacheObserver;
import app.driver.rx.StateSource;
import app.driver.rx.SubscriptionBinder;

import app.di.provider.ServiceComponentImpl;

import app.payments.ConfigClient;
import app.payments.PaymentService;
import app.payments.PaymentAccountManager;
import app.payments.GatewayConfig;
import app.payments.TopUpDependencies;

import app.messaging.ProtoAdapter;

import app.chat.state.MessageKinds;

import app.component.ComponentSource;

import app.provider.AppComponent;
import app.provider.AppComponentImpl;

import app.driver.rx.SettingsProvider;

import settings.CacheFactory;
import settings.SettingsFetcher;

import app.perf2.ResponseFactory;

import java.util.Set;

import retry.RetryPolicy;

import state.SessionState;

import pricing.FallbackPolicy;

import holder.HolderRef;

import broadcast.Broadcaster;
import app.crypto.Cipher;
import context.ContextProvider;
import app.tracker.Defaults;
import http.HttpClient;
import inject.Provider;
import link.ModuleLink;
import link.ModuleLinkImpl;
import logging.Logger;
import memo.Memoizer;
import session.DelegatingFactory;
import session.KeyedFactory;

/** Component that wires its providers once and builds the objects they feed. */
public final class ComponentGraph implements GraphContract, ComponentSource {

  /**
   * Holds the AppComponent passed as module2; the constructor's parameter named module is the
   * CacheFactory and is not stored here.
   */
  public final AppComponent module;

  /**
   * Cast to ModuleLinkImpl wherever it is read: for the fallback policy, the logger provider and
   * the driver session's channels. Any other ModuleLink implementation fails those casts.
   */
  public final ModuleLink application;

  public final SettingsFetcher app;

  /**
   * createSessionState casts it to ServiceComponentImpl to reach the remote and local source sets.
   */
  public final ComponentScope component;

  /**
   * ProviderFactory kind 0, so each get returns the component's AppRoot after Checks.check; user
   * is built on it.
   */
  public final ProviderFactory androidApp;

  /** Set by the host: the payment repository and the store of saved cards. */
  public Provider repositoryProvider;
  public Provider cardStoreProvider;
  /** The options of the driver's accounts, which every payment service of the graph shares. */
  public final PaymentService.OptionsClient paymentOptions = new PaymentService.OptionsClient();
  /**
   * ProviderFactory2 kind 4 over androidApp: it hands back the same AppRoot after
   * Checks.checkPresent.
   */
  public final Provider user;

  /**
   * End of the chain androidApp, user, loginSession. Kind 6 reads the AppRoot's screen, and kind 5
   * returns that screen's pending state through a DriverSession cast. createCache reads the result
   * as an HttpClient.
   */
  public final Provider featureApi;

  public final IndexedFactory serviceApi;

  public final ProviderFactory driverApi;

  public final ProviderFactory sessionFactory;

  public final Provider value;

  public final Provider userSession;

  public final Provider requestSession;

  public final Provider clockSession;

  public final Provider toolbarSession;

  public final Provider errorSession;

  public final Provider later;

  public final Provider stateSession;

  public final Provider dialogSession;

  public final DelegatingFactory requestState;

  public final Provider errorSettings;

  public final IndexedFactory featureIndex;

  public final Provider sessionInfo;

  public final Provider videoSession;

  public final Provider credentialStorage;

  public final Provider messageStore;

  public final Provider driverSession;

  public final Provider messageList;

  public final Provider sessionManager;

  public final IndexedFactory sessionRegistry;

  public final IndexedFactory chatProvider;

  public final IndexedFactory ordersProvider;

  public final Provider messageBus;

  public ComponentGraph(
      CacheFactory module,
      ResponseFactory perf2,
      SettingsFetcher app,
      AppComponent module2,
      ModuleLink application,
      ComponentScope component) {
    // Inside this constructor, module names the CacheFactory parameter, which shadows the field.
    // That parameter goes only to ProviderFactory2 and app.di.provider.ProviderFactory, while
    // module2 feeds this package's ProviderFactory.
    this.module = module2;
    this.application = application;
    this.app = app;
    this.component = component;

    // Providers are created in dependency order. Each constructor call takes providers assigned
    // above it, so moving a line above the ones it uses does not compile.
    androidApp = new ProviderFactory(module2, 0);
    user = Memoizer.memoize(new ProviderFactory2(module, androidApp, 4));
    Provider loginSession = Memoizer.memoize(new ProviderFactory2(module, user, 6));
    featureApi = Memoizer.memoize(new ProviderFactory2(module, loginSession, 5));
    serviceApi = new IndexedFactory(featureApi, 24);
    driverApi = new ProviderFactory(module2, 4);
    Provider driverIndex = Memoizer.memoize(new IndexedFactory(driverApi, 17));
    sessionFactory = new ProviderFactory(module2, 1);
    ContextProvider contextProvider = new ContextProvider(application, 2);
    value = Memoizer.memoize(new EventRelayProvider(serviceApi, driverIndex, sessionFactory, contextProvider));
    // Fully qualified because it is a different class from this package's ProviderFactory; it
    // takes the CacheFactory and selector 2.
    userSession = Memoizer.memoize(new app.di.provider.ProviderFactory(module, 2));
    IndexedFactory accountIndex = new IndexedFactory(userSession, 21);
    IndexedFactory sessionValue = new IndexedFactory(userSession, 19);
    IndexedFactory videoIndex = new IndexedFactory(userSession, 22);
    IndexedFactory playerIndex = new IndexedFactory(userSession, 20);
    // Base of most keyed providers below. clockSession, toolbarSession, errorSession, later,
    // stateSession, dialogSession and driverSession each pair it with one MessageKinds constant
    // and sessionFactory. createRepository also reads it as a Broadcaster.
    requestSession = Memoizer.memoize(
        new ComponentProvider(featureApi, accountIndex, sessionValue, videoIndex, playerIndex, 1));
    Provider kindSix = Memoizer.memoize(MessageKinds.kindSix);
    clockSession = Memoizer.memoize(new KeyedFactory(requestSession, kindSix, sessionFactory, 8));
    Provider kindEight = Memoizer.memoize(MessageKinds.kindEight);
    toolbarSession = Memoizer.memoize(new KeyedFactory(requestSession, kindEight, sessionFactory, 10));
    Provider kindSeven = Memoizer.memoize(MessageKinds.kindSeven);
    errorSession = Memoizer.memoize(new KeyedFactory(requestSession, kindSeven, sessionFactory, 9));
    Provider kindOne = Memoizer.memoize(MessageKinds.kindOne);
    later = Memoizer.memoize(new KeyedFactory(requestSession, kindOne, sessionFactory, 4));
    Provider kindTen = Memoizer.memoize(MessageKinds.kindTen);
    stateSession = Memoizer.memoize(new KeyedFactory(requestSession, kindTen, sessionFactory, 13));
    Provider kindFive = Memoizer.memoize(MessageKinds.kindFive);
    dialogSession = Memoizer.memoize(new KeyedFactory(requestSession, kindFive, sessionFactory, 7));
    requestState = new DelegatingFactory(featureApi, userSession, 3);
    Provider kindNine = Memoizer.memoize(MessageKinds.kindNine);
    // Unlike its siblings, errorSettings keys over requestState, which delegates to featureApi and
    // userSession, instead of requestSession. Both create paths read it as the StateSource.
    errorSettings = Memoizer.memoize(new KeyedFactory(requestState, kindNine, sessionFactory, 12));
    featureIndex = new IndexedFactory(featureApi, 28);
    Provider ordering = Memoizer.memoize(Defaults.ordering);
    // sessionInfo keys Defaults.ordering over index 28 into featureApi rather than a message kind;
    // createNetworkClient reads it as a BusBinder.
    sessionInfo = Memoizer.memoize(new KeyedFactory(featureIndex, ordering, sessionFactory, 11));
    Provider kindTwo = Memoizer.memoize(MessageKinds.kindTwo);
    IndexedFactory secondaryIndex = new IndexedFactory(featureApi, 23);
    // videoSession, read as the RouteResolver in createSessionState, passes the kind provider
    // first and the featureApi index second.
    videoSession = Memoizer.memoize(new KeyedFactory(kindTwo, secondaryIndex, sessionFactory, 5));
    Memoizer.memoize(new ProviderFactory2(module, androidApp, 2));
    credentialStorage = Memoizer.memoize(new ProviderFactory2(module, androidApp, 0));
    messageStore = Memoizer.memoize(new ProviderFactory2(module, androidApp, 1));
    Provider kindThree = Memoizer.memoize(MessageKinds.kindThree);
    driverSession = Memoizer.memoize(new KeyedFactory(requestSession, kindThree, sessionFactory, 6));
    IndexedFactory driverConfigIndex = new IndexedFactory(driverApi, 18);
    // messageList, read as a HolderRef by createNetworkClient, delegates to messageStore and index
    // 18 over driverApi.
    messageList = Memoizer.memoize(new DelegatingFactory(messageStore, driverConfigIndex, 2));
    sessionManager = Memoizer.memoize(new ProviderFactory2(module, androidApp, 3));
    // Kind 2 returns the application's route table. sessionRegistry, chatProvider and
    // ordersProvider index into it and, with kindFour and a kind 3 settings provider, feed
    // messageBus.
    ProviderFactory routeFactory = new ProviderFactory(module2, 2);
    sessionRegistry = new IndexedFactory(routeFactory, 26);
    chatProvider = new IndexedFactory(routeFactory, 25);
    ordersProvider = new IndexedFactory(routeFactory, 27);
    Provider kindFour = Memoizer.memoize(MessageKinds.kindFour);
    ProviderFactory settingsFactory = new ProviderFactory(module2, 3);
    messageBus = Memoizer.memoize(
        new ComponentProvider(sessionRegistry, chatProvider, ordersProvider, kindFour, settingsFactory, 0));
  }

  /** Builds the session state from the component's sources and providers. */
  public final SessionState createSessionState() {
    // Needs component to be a ServiceComponentImpl; any other ComponentScope throws
    // ClassCastException before any provider is read.
    ServiceComponentImpl impl = (ServiceComponentImpl) component;
    Set remoteSources = (Set) impl.remoteSource.get();
    Checks.check(remoteSources);
    Set localSources = (Set) impl.localSource.get();
    Checks.check(localSources);
    // videoSession, errorSettings and later supply the resolver, state source and settings
    // provider. createNetworkClient reads errorSettings and later again for its own service.
    RouteResolver routeResolver = (RouteResolver) videoSession.get();
    StateSource stateSource = (StateSource) errorSettings.get();
    FallbackPolicy fallbackPolicy = ((ModuleLinkImpl) application).fallbackPolicy();
    androidx.datastore.preferences.protobuf.i_2.v(credentialStorage.get());
    SettingsProvider settingsProvider = (SettingsProvider) later.get();
    return new SessionState(remoteSources, localSources, routeResolver, stateSource, fallbackPolicy, settingsProvider);
  }

  /**
   * Wraps dialogSession's DriverCacheObserver with second argument 1; createRequestBuilder passes
   * it as its last argument.
   */
  public final ConfigClient createScheduler() {
    return new ConfigClient((DriverCacheObserver) dialogSession.get(), 1);
  }

  /**
   * Builds a new GatewayConfig on every call. An HttpClient from featureApi goes through
   * ConfigClient 6 and ProtoAdapter 27, and the module link's logger must pass Checks.check.
   * createRepository and createNetworkClient each call this, so they never share one config.
   */
  public final GatewayConfig createCache() {
    HttpClient httpClient = (HttpClient) featureApi.get();
    ConfigClient configClient = new ConfigClient(httpClient, 6);
    ProtoAdapter adapter = new ProtoAdapter(configClient, 27);
    Logger logger = (Logger) ((ModuleLinkImpl) application).loggerProvider.get();
    Checks.check(logger);
    return new GatewayConfig(adapter, logger);
  }

  /**
   * Combines its own GatewayConfig, a new Cipher built on null, requestSession's value adapted as
   * a Broadcaster, and the logger. Unlike createNetworkClient, it assigns no walletRepository to
   * that config.
   */
  public final PaymentAccountManager createRepository() {
    GatewayConfig gatewayConfig = createCache();
    Cipher cipher = new Cipher(null);
    Broadcaster broadcaster = (Broadcaster) requestSession.get();
    ProtoAdapter adapter = new ProtoAdapter(broadcaster, 29);
    Logger logger = (Logger) ((ModuleLinkImpl) application).loggerProvider.get();
    Checks.check(logger);
    return new PaymentAccountManager(gatewayConfig, cipher, adapter, logger);
  }

  /**
   * Wraps toolbarSession's SubscriptionBinder with second argument 4; createNetworkClient reads
   * that same provider directly.
   */
  public final ConfigClient createPreferences() {
    return new ConfigClient((SubscriptionBinder) toolbarSession.get(), 4);
  }

  /**
   * Gathers eleven constructor arguments from providers and fresh objects. walletRepository is set
   * on the config before the service is built, while dependencies and client are assigned only
   * after the PaymentService constructor returns.
   */
  public final PaymentService createNetworkClient() {
    StateSource stateSource = (StateSource) errorSettings.get();
    ((ModuleLinkImpl) application).fallbackPolicy();
    BusBinder busBinder = (BusBinder) sessionInfo.get();
    SettingsProvider settingsProvider = (SettingsProvider) later.get();
    SubscriptionBinder subscriptionBinder = (SubscriptionBinder) toolbarSession.get();
    GatewayConfig gatewayConfig = createCache();
    Cipher cipher = new Cipher(null);
    androidx.datastore.preferences.protobuf.i_2.v(credentialStorage.get());
    DeferredLookupObserver deferredLookupObserver = (DeferredLookupObserver) errorSession.get();
    ScopedCacheObserver scopedCacheObserver = (ScopedCacheObserver) clockSession.get();
    ErrorObserver errorObserver = (ErrorObserver) stateSession.get();
    DriverCacheObserver driverCacheObserver = (DriverCacheObserver) dialogSession.get();
    HolderRef holderRef = (HolderRef) messageList.get();
    // module is cast to AppComponentImpl for the retry policy, which must pass Checks.check.
    RetryPolicy retryPolicy = (RetryPolicy) ((AppComponentImpl) module).retryPolicyProvider.get();
    Checks.check(retryPolicy);
    // The wallets' and top-ups' requests go out through the driver's session, whose bus gives the server's reply (1141).
    driver.session.DriverSession session = ((ModuleLinkImpl) application).app.channels;
    gatewayConfig.walletRepository = new repository.WalletRepository(new remote.WalletRemoteSource(
        request -> ((app.socket.SocketEventBus) session.api).reply(request, 1141)));
    PaymentService service = new PaymentService(stateSource, settingsProvider, subscriptionBinder, gatewayConfig, cipher,
        deferredLookupObserver, scopedCacheObserver, errorObserver, driverCacheObserver, holderRef, retryPolicy);
    service.dependencies = new TopUpDependencies(new wallettopup.TopUpClient(session.api));
    service.client = paymentOptions;
    return service;
  }

  /**
   * Each call builds its own session state and payment service, so two builders never share a
   * PaymentService or GatewayConfig. The ConfigClient second arguments are 0 for settings, 4 for
   * preferences, 3 for lookup, 2 for cache, 5 for errors and 1 for the scheduler.
   */
  public final com.bumptech.glide.h_2 createRequestBuilder() {
    SessionState state = createSessionState();
    PaymentService network = createNetworkClient();
    FallbackPolicy policy = ((ModuleLinkImpl) application).fallbackPolicy();
    ConfigClient settingsClient = new ConfigClient((SettingsProvider) later.get(), 0);
    ConfigClient preferencesClient = createPreferences();
    ConfigClient lookupClient = new ConfigClient((DeferredLookupObserver) errorSession.get(), 3);
    ConfigClient cacheClient = new ConfigClient((ScopedCacheObserver) clockSession.get(), 2);
    ConfigClient errorClient = new ConfigClient((ErrorObserver) stateSession.get(), 5);
    ConfigClient schedulerClient = createScheduler();
    return new com.bumptech.glide.h_2(state, network, policy, settingsClient, preferencesClient, lookupClient,
        cacheClient, errorClient, schedulerClient);
  }
}
