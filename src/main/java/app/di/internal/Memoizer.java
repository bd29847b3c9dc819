package app.di.internal;

import app.di.inject.ServiceProvider;

/**
 * Wraps a provider so that it is asked once and its value is reused after that (memo.Memoizer
 * does the asking).
 */
public final class Memoizer implements ServiceProvider {
    private final inject.Provider once;

    private Memoizer(ServiceProvider provider) {
        this.once = memo.Memoizer.memoize(provider);
    }

    public static ServiceProvider memoize(ServiceProvider provider) {
        return provider instanceof Memoizer ? provider : new Memoizer(provider);
    }

    @Override
    public final Object get() {
        return once.get();
    }
}
