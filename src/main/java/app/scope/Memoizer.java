package app.scope;

import app.di.Provider;

/**
 * A provider that asks its delegate once and then returns the same value on every get().
 */
public final class Memoizer implements Provider {
    private static final Object UNSET = new Object();

    private volatile Provider delegate;
    private volatile Object value = UNSET;

    private Memoizer(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider memoize(Provider delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        return delegate instanceof Memoizer ? delegate : new Memoizer(delegate);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = delegate.get();
                    value = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
