package app.cache;

import app.AppContext;

/**
 * Per-screen service context. value is a cached localized value that a locale change clears;
 * batchProcessor runs payment item batches.
 */
public class CacheHolder implements AppContext {
    public Object value;
    public Object batchProcessor;
}
