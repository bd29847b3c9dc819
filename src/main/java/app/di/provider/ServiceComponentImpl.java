package app.di.provider;

import app.checks.Checks;
import app.di.inject.ServiceProvider;
import app.di.internal.InstanceHolder;
import app.di.internal.Memoizer;
import app.orders.di.RepositoryFactory;
import app.pool.SharedFunctions;
import app.screens2.DriverOrdersRepository;
import app.service.ServiceInstance;

import di.DriverComponent;

import interactors.RobotOrderInteractor;

import interaction.PaymentInteractor;

import module.OrdersModule;

import modules.DriverModule;

import store.OrderStore;

public final class ServiceComponentImpl implements ServiceComponent {
    public final ServiceProvider localSource;
    public final SharedFunctions module;
    public final ServiceProvider remoteSource;
    public final ServiceProvider repository;
    /** The orders module of the payment and search screens, over the repository above. */
    public final OrdersModule ordersModule;
    /** One search source, over the stored cards, for the card search; set by whoever builds the component. */
    public ServiceProvider searchSourceProvider;
    /** Set by whoever builds the component, before a payment screen injects from it. */
    public PaymentInteractor paymentInteractor;
    public Object modules;
    /** What the on-the-way screen injects; set by whoever builds the component. */
    public DriverModule driverModule;
    public DriverComponent driverComponent;
    /** Yields the screen's SuggestionMapper. */
    public ServiceProvider pointMapperProvider;
    /** One robot order interactor for the app, over one order store. */
    public final ServiceProvider robotOrderInteractorProvider =
            Memoizer.memoize(() -> new RobotOrderInteractor(new OrderStore()));

    public ServiceComponentImpl(SharedFunctions module, ServiceInstance instance) {
        this.module = module;
        // instance must be non-null before it is wrapped in the holder.
        Checks.checkNotNull(instance, "instance cannot be null");
        InstanceHolder holder = new InstanceHolder(instance);
        // Every provider is built up front. ProviderFactory kind 1 yields the PaymentMethod set
        // and kind 0 the PaymentOption set.
        // Kind 3 builds the repository from the session context that kind 0 takes from the app.
        this.repository = Memoizer.memoize(new RepositoryFactory(module, new RepositoryFactory(module, holder, 0), 3));
        this.remoteSource = Memoizer.memoize(new ProviderFactory(module, 1));
        this.localSource = Memoizer.memoize(new ProviderFactory(module, 0));
        this.ordersModule = new OrdersModule(this.repository);
    }

    @Override
    public final DriverOrdersRepository repository() {
        return provide();
    }

    public final DriverOrdersRepository provide() {
        return (DriverOrdersRepository) this.repository.get();
    }

    /**
     * Same lookup as provide(), but the result also passes Checks.checkProvided.
     */
    public final DriverOrdersRepository provideNonNull() {
        DriverOrdersRepository instance = (DriverOrdersRepository) this.repository.get();
        this.module.getClass();
        Checks.checkProvided(instance);
        return instance;
    }

    @Override
    public PaymentInteractor interactor() {
        return paymentInteractor;
    }

    @Override
    public Object getModules() {
        return modules;
    }

    @Override
    public RobotOrderInteractor robotOrderInteractor() {
        return (RobotOrderInteractor) robotOrderInteractorProvider.get();
    }
}
