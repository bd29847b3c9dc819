package app.context;

/**
 * The per-screen service context as the session context hands it out: the screen context that
 * presenters are built with (cache.CacheHolder), in its plain kind.
 */
public final class CacheHolder extends cache.CacheHolder {
    public CacheHolder() {
        super(0);
    }
}
