package app.orders.di;

import app.di.inject.ServiceProvider;

/**
 * ProviderFactory for the service component: the same kinds, read from a service provider. Kind 3
 * builds a new DriverOrdersRepository on each get().
 */
public final class RepositoryFactory implements ServiceProvider {
    public final Object source;

    public final ServiceProvider provider;

    public final int kind;

    public RepositoryFactory(Object source, ServiceProvider provider, int kind) {
        this.source = source;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ProviderFactory(source, provider::get, kind).get();
    }
}
