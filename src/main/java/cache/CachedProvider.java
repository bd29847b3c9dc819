package cache;

import di.InstanceProvider;

import lazy.LazyValue;

/** Calls the wrapped provider once, on first get, and keeps the result. */
public final class CachedProvider implements LazyValue {
    public static final Object EMPTY = new Object();

    public InstanceProvider provider;
    public volatile Object instance = EMPTY;

    public CachedProvider(InstanceProvider provider) {
        this.provider = provider;
    }

    public final Object get() {
        Object result = instance;
        if (result == EMPTY) {
            synchronized (this) {
                result = instance;
                if (result == EMPTY) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
