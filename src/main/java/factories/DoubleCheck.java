package factories;

import di.Provider;

/** Asks its delegate once, on the first get, and hands out that instance from then on. */
public final class DoubleCheck implements Provider {
    private final inject.Provider once;

    private DoubleCheck(inject.Provider delegate) {
        this.once = memo.Memoizer.memoize(delegate);
    }

    public static Provider provider(inject.Provider delegate) {
        return delegate instanceof DoubleCheck ? (Provider) delegate : new DoubleCheck(delegate);
    }

    @Override
    public Object get() {
        return once.get();
    }
}
