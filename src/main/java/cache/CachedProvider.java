package cache;

import di.InstanceProvider;

import lazy.LazyValue;

/** Calls the wrapped provider once, on first get, and keeps the result (memo.Memoizer does it). */
public final class CachedProvider implements LazyValue {
    public static final Object EMPTY = new Object();

    private final inject.Provider once;

    public CachedProvider(InstanceProvider provider) {
        this.once = memo.Memoizer.memoize(provider);
    }

    public final Object get() {
        return once.get();
    }
}
