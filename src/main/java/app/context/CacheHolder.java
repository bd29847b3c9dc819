package app.context;

/**
 * The per-screen service context as the session context hands it out; the same holder as
 * app.cache.CacheHolder.
 */
public final class CacheHolder extends app.cache.CacheHolder {
}
