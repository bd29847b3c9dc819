/*
 * Builds the application's dependency graph from the AppRoot and a CacheFactory module as a set of
 * Providers, many of them SwitchProviders picked by index, and exposes accessors that cast a
 * provider's result to its type. The constructor assigns the final providers in dependency order,
 * because later providers take earlier ones as inputs. The non-final providers start null and must
 * be set by the app before their accessors are called. A few providers come from field
 * initializers, independent of the constructor arguments.
 */
package app.provider;

import checks.Checks;

import defaults.Defaults;
import defaults.IndexedProvider;

import wiring.BusHolder;
import wiring.ModuleProvider;
import wiring.Registrar;

import patterns.Patterns;

import factories.DoubleCheck;
import factories.InstanceFactory;

import app.rx.BusClient;

import app.driver.rx.ComponentProvider;

import app.perf2.ResponseFactory;

import app.util.Clock;

import settings.CacheFactory;

import ui.UiContext;

import app.AppRoot;

import dispatch.Dispatcher;

import transport.Transport;

import di.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class AppComponentImpl implements AppComponent, app.di.ScreenDependencies {
    public final AppRoot application;
    public final CacheFactory module;
    public final Provider remoteConfigProvider;
    public final Provider storageProvider;
    public final Provider clockProvider;
    /** Set by the app once it has the permissions state, intent starter and restrictions checker. */
    public Provider permissionsStateProvider;
    public Provider intentStarterProvider;
    public Provider backgroundRestrictionsProvider;
    /** Set by the app: the backend's ApiConfig, the PriceSource of the fares and the ApiClient. */
    public Provider apiConfigProvider;
    public Provider priceSourceProvider;
    public Provider apiClientProvider;
    /** The device's location, which the route markers follow; set by the app. */
    public positioning.LocationSource locationSource;
    /** The device's key-value storage and stored profile, one of each for the app. */
    public final Provider keyValueStorageProvider = DoubleCheck.provider(() -> new prefs.CounterStore(new onboarding.PreferenceStore(
            new prefs.PreferenceStore(sdk.AppContextHolder.getApplicationContext().getSharedPreferences("hints", android.content.Context.MODE_PRIVATE)))));
    public final Provider profileStorageProvider = DoubleCheck.provider(storage.ProfileStorage::new);
    /** The stored credit state, one for the app. */
    public final Provider creditStorageProvider = DoubleCheck.provider(storage.CreditStorage::new);
    /** Set by the app: the repositories of the credit screen, its feature flags and use-case context. */
    public Provider accountRepositoryProvider;
    public Provider profileRepositoryProvider;
    public Provider balanceRepositoryProvider;
    public Provider officeRepositoryProvider;
    public Provider tariffRepositoryProvider;
    public Provider creditRepositoryProvider;
    public Provider paymentRepositoryProvider;
    public Provider loyaltyRepositoryProvider;
    public Provider featureFlagsProvider;
    public Provider useCaseContextProvider;
    public final Provider resolverProvider;
    public final Provider logProvider;
    public final Provider reporterProvider;
    public final Provider authProvider;
    public final Provider uploaderProvider;
    public final Provider batchProvider;
    public final Provider idProvider;
    public final Provider traceRecorderProvider;
    public final Provider samplerProvider;
    public final Provider cacheProvider;
    public final Provider tracerProvider;
    public final Provider metricsProvider;
    public final Provider objectsProvider;
    public final Provider appStateProvider;
    public final Provider serializerProvider;
    public final Provider clientProvider;
    public final Provider configManagerProvider;
    public final Provider pipelineHolder;
    public final Provider dispatcherHolder;
    public final Provider networkProvider;
    public final Provider policyProvider;
    public final Provider factoryProvider;
    public final Provider sinkProvider;
    public final Provider schedulerProvider;
    public final Provider timerProvider;
    public final Provider settingsProvider;
    public final Provider gaugeProvider;
    public final Provider limiterProvider;
    /** The app-wide Fallback (index 15), the retry policy of payment requests. */
    public final Provider retryPolicyProvider;
    /** The main-thread handler, one for the app. */
    public final Provider appSettingsProvider =
            DoubleCheck.provider(() -> new app.settings.AppSettings(android.os.Looper.getMainLooper()));
    public final Provider configProvider = DoubleCheck.provider(config.Config::new);
    /** The app's system services (the calendar among them), one for the app. */
    public final Provider servicesProvider;
    public final InstanceFactory instanceHolder;

    public final ModuleProvider dispatcherProvider;
    public final ModuleProvider sessionProvider;
    public final IndexedProvider executorProvider;
    public final ModuleProvider pipelineProvider;

    /**
     * Statement order matters here: each provider is created before any provider that takes it as
     * input. For example, instanceHolder comes before the switch providers, remoteConfigProvider
     * before sessionProvider, and executorProvider before dispatcherProvider and pipelineProvider.
     * Moving an assignment below its first use breaks Java's definite-assignment rule for final
     * fields.
     */
    public AppComponentImpl(ResponseFactory request, CacheFactory response, AppRoot instance) {
        this.application = instance;
        // The lambda captures instance, so SystemServices is built from the AppRoot only when
        // servicesProvider's lambda runs.
        this.servicesProvider = DoubleCheck.provider(() -> new app.system.SystemServices(instance));
        this.module = response;
        Checks.checkNotNull(instance, "instance cannot be null");
        // instanceHolder is the provider that most SwitchProviders here receive. For every index
        // except 20, SwitchProvider casts what it gets from that provider to AppRoot.
        this.instanceHolder = new InstanceFactory(instance);
        Provider switchIndex4 = Patterns.switchProvider(response, instanceHolder, 4);
        // switchIndex4 stays local because only clientProvider uses it.
        this.clientProvider = DoubleCheck.provider(new ModuleProvider(response, instanceHolder, switchIndex4));
        this.serializerProvider = Patterns.switchProvider(response, instanceHolder, 8);
        this.schedulerProvider = Patterns.switchProvider(response, instanceHolder, 14);
        this.objectsProvider = Patterns.switchProvider(response, instanceHolder, 7);
        Provider switchIndex22 = Patterns.switchProvider(response, instanceHolder, 22);
        // Unlike the others, this SwitchProvider's input is switchIndex22, not instanceHolder.
        // Index 20 reads a ChannelsScreen from its provider and returns that session's pending
        // state, so this line must stay after switchIndex22.
        this.remoteConfigProvider = DoubleCheck.provider(new SwitchProvider(response, switchIndex22, 20));
        // Takes objectsProvider, remoteConfigProvider and schedulerProvider, so those three
        // assignments must stay above this line.
        this.sessionProvider = new ModuleProvider(objectsProvider, remoteConfigProvider, schedulerProvider, 3);
        Provider sessionDefaults = DoubleCheck.provider(Defaults.sessionDefault);
        DoubleCheck.provider(new Registrar(sessionProvider, sessionDefaults, 0));
        this.clockProvider = Patterns.switchProvider(response, instanceHolder, 17);
        // clockProvider feeds checkedClock, which in turn feeds configManagerProvider;
        // getConfigManager casts the latter's result to Dispatcher.
        Provider checkedClock = DoubleCheck.provider(new IndexedProvider(clockProvider, 0));
        this.configManagerProvider = DoubleCheck.provider(new IndexedProvider(checkedClock, 5));
        // IndexedProviders wrap another provider together with an index and can be stacked.
        // tracerProvider is index 4 over index 14 over remoteConfigProvider.
        IndexedProvider switchIndex14Provider = new IndexedProvider(remoteConfigProvider, 14);
        this.tracerProvider = DoubleCheck.provider(new IndexedProvider(switchIndex14Provider, 4));
        // Built directly as a SwitchProvider, so index 15 returns the AppRoot's fallback field
        // after Checks.checkNotNull on it.
        this.retryPolicyProvider = DoubleCheck.provider(new SwitchProvider(response, instanceHolder, 15));
        this.traceRecorderProvider = Patterns.switchProvider(response, instanceHolder, 13);
        // SwitchProvider index 10 returns the AppRoot's tracer field.
        this.samplerProvider = DoubleCheck.provider(new SwitchProvider(response, instanceHolder, 10));
        this.limiterProvider = Patterns.switchProvider(response, instanceHolder, 26);
        // Needs traceRecorderProvider, samplerProvider, limiterProvider and schedulerProvider, so
        // all four are assigned above this line. getMetricsRecorder casts its result to UiContext.
        this.metricsProvider = DoubleCheck.provider(new ComponentProvider(response, traceRecorderProvider, samplerProvider, limiterProvider, schedulerProvider));
        this.cacheProvider = Patterns.switchProvider(response, instanceHolder, 9);
        this.gaugeProvider = Patterns.switchProvider(response, instanceHolder, 18);
        this.networkProvider = Patterns.switchProvider(response, instanceHolder, 11);
        this.appStateProvider = Patterns.switchProvider(response, instanceHolder, 6);
        IndexedProvider switchIndex16Provider = new IndexedProvider(remoteConfigProvider, 16);
        IndexedProvider switchIndex6Provider = new IndexedProvider(switchIndex16Provider, 6);
        DoubleCheck.provider(new IndexedProvider(switchIndex6Provider, 1));
        this.logProvider = Patterns.switchProvider(response, instanceHolder, 19);
        this.settingsProvider = Patterns.switchProvider(response, instanceHolder, 16);
        this.storageProvider = Patterns.switchProvider(response, instanceHolder, 25);
        this.resolverProvider = Patterns.switchProvider(response, instanceHolder, 21);
        IndexedProvider switchIndex13Provider = new IndexedProvider(remoteConfigProvider, 13);
        this.reporterProvider = DoubleCheck.provider(new IndexedProvider(switchIndex13Provider, 3));
        IndexedProvider remoteIndex15Provider = new IndexedProvider(remoteConfigProvider, 15);
        IndexedProvider scopeSupplier = new IndexedProvider(remoteConfigProvider, 12);
        // Shared by dispatcherProvider and pipelineProvider, which are both built right below it.
        this.executorProvider = new IndexedProvider(scopeSupplier, 2);
        Provider defaultSupplier = Defaults.dispatcherDefault;
        this.dispatcherProvider = new ModuleProvider(remoteIndex15Provider, defaultSupplier, executorProvider, 1);
        // dispatcherHolder and pipelineHolder wrap their ModuleProviders in DoubleCheck, and the
        // unwrapped ModuleProviders stay public fields as well.
        this.dispatcherHolder = DoubleCheck.provider(dispatcherProvider);
        Provider remoteProvider = new IndexedProvider(remoteConfigProvider, 11);
        Provider scopeProvider = Defaults.pipelineDefault;
        this.pipelineProvider = new ModuleProvider(remoteProvider, executorProvider, scopeProvider, 0);
        this.pipelineHolder = DoubleCheck.provider(pipelineProvider);
        this.batchProvider = Patterns.switchProvider(response, instanceHolder, 3);
        this.uploaderProvider = Patterns.switchProvider(response, instanceHolder, 2);
        this.factoryProvider = Patterns.switchProvider(response, instanceHolder, 23);
        this.policyProvider = Patterns.switchProvider(response, instanceHolder, 12);
        this.authProvider = Patterns.switchProvider(response, instanceHolder, 0);
        this.idProvider = Patterns.switchProvider(response, instanceHolder, 1);
        this.sinkProvider = Patterns.switchProvider(response, instanceHolder, 24);
        this.timerProvider = Patterns.switchProvider(response, instanceHolder, 5);
    }

    /** The scheduler of the main thread, which is the component's scheduler. */
    public final Scheduler mainScheduler() {
        // Both accessors return what schedulerProvider gives, cast to Scheduler.
        return getScheduler();
    }

    /** The holder of the app's driver session, one for the app, so its sessions reach every reader. */
    public final holder.SessionHolder sessionHolder() {
        // Created on the first call from application.channels. Later calls return that same
        // holder, even if application.channels is replaced afterwards.
        if (sessionHolder == null) {
            sessionHolder = new holder.SessionHolder(application.channels);
        }
        return sessionHolder;
    }

    private holder.SessionHolder sessionHolder;

    /** Where the backend API is reached, as apiConfigProvider gives it. */
    public final network.ApiConfig apiConfig() {
        // Throws NullPointerException if the app has not set apiConfigProvider yet, and
        // ClassCastException if its result is not an ApiConfig.
        return (network.ApiConfig) this.apiConfigProvider.get();
    }

    public final usecase.UseCaseContext useCaseContext() {
        // Same precondition: useCaseContextProvider must be set before the first call.
        return (usecase.UseCaseContext) this.useCaseContextProvider.get();
    }

    public final prefs.CounterStore provideKeyValueStorage() {
        // Returns the CounterStore that the keyValueStorageProvider lambda builds over the "hints"
        // preferences.
        return (prefs.CounterStore) this.keyValueStorageProvider.get();
    }

    public final Scheduler getScheduler() {
        Object object = this.schedulerProvider.get();
        return (Scheduler) object;
    }

    public final UiContext getMetricsRecorder() {
        Object object = this.metricsProvider.get();
        return (UiContext) object;
    }

    public final Clock getSettings() {
        // Reads resolverProvider, the index-21 switch provider, and casts its result to Clock.
        Object object = this.resolverProvider.get();
        return (Clock) object;
    }

    public final Dispatcher getConfigManager() {
        Object object = this.configManagerProvider.get();
        return (Dispatcher) object;
    }

    public final BusHolder getRemoteConfig() {
        // Each call makes a new BusClient and BusHolder around the Transport from
        // remoteConfigProvider, so callers do not get the same holder twice.
        BusClient client = new BusClient((Transport) this.remoteConfigProvider.get());
        return new BusHolder(client);
    }
}
