package memo;

import app.di.inject.ServiceProvider;

import di.InstanceProvider;

import inject.Provider;

import java.util.function.Supplier;

/**
 * Wraps a provider so that it is asked once and its value kept (double-checked, thread-safe).
 * Takes each of the provider interfaces the object graph uses.
 */
public final class Memoizer implements Provider {
    private static final Object UNSET = new Object();

    private volatile Supplier source;
    private volatile Object value = UNSET;

    private Memoizer(Supplier source) {
        this.source = source;
    }

    public static Provider memoize(Provider provider) {
        return provider instanceof Memoizer ? provider : new Memoizer(provider::get);
    }

    public static Provider memoize(InstanceProvider provider) {
        return new Memoizer(provider::get);
    }

    public static Provider memoize(ServiceProvider provider) {
        return new Memoizer(provider::get);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = source.get();
                    value = result;
                    source = null;
                }
            }
        }
        return result;
    }
}
