package app.di.internal;

import app.di.inject.ServiceProvider;

/**
 * Wraps a provider so that it is asked once and its value is reused after that.
 */
public final class Memoizer implements ServiceProvider {
    private static final Object UNSET = new Object();

    private ServiceProvider provider;
    private volatile Object value = UNSET;

    private Memoizer(ServiceProvider provider) {
        this.provider = provider;
    }

    public static ServiceProvider memoize(ServiceProvider provider) {
        return provider instanceof Memoizer ? provider : new Memoizer(provider);
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = provider.get();
                    value = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
