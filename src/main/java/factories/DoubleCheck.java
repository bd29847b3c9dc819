package factories;

import di.Provider;

/** Asks its delegate once, on the first get, and hands out that instance from then on. */
public final class DoubleCheck implements Provider {
    private static final Object UNSET = new Object();

    private inject.Provider delegate;
    private volatile Object instance = UNSET;

    private DoubleCheck(inject.Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider provider(inject.Provider delegate) {
        return delegate instanceof DoubleCheck ? (Provider) delegate : new DoubleCheck(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = delegate.get();
                    instance = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
