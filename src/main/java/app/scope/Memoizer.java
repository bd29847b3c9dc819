package app.scope;

import app.di.Provider;
import app.di.inject.ServiceProvider;

/**
 * A provider that asks its delegate once and then returns the same value on every get()
 * (memo.Memoizer does the asking).
 */
public final class Memoizer implements Provider {
    private final inject.Provider once;

    private Memoizer(Provider delegate) {
        this.once = memo.Memoizer.memoize((ServiceProvider) delegate::get);
    }

    public static Provider memoize(Provider delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        return delegate instanceof Memoizer ? delegate : new Memoizer(delegate);
    }

    @Override
    public Object get() {
        return once.get();
    }
}
