package memo;

import inject.Provider;

/** Wraps a provider so that it is asked once and its value is kept (double-checked, thread-safe). */
public final class Memoizer implements Provider {
    private static final Object UNSET = new Object();

    private volatile Provider provider;
    private volatile Object value = UNSET;

    private Memoizer(Provider provider) {
        this.provider = provider;
    }

    public static Provider memoize(Provider provider) {
        return provider instanceof Memoizer ? provider : new Memoizer(provider);
    }

    @Override
    public Object get() {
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
