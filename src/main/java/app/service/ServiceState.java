package app.service;

import app.cache.CacheHolder;
import app.format.FormatterContext;

/**
 * The formatter context of the running app. Besides the formatters it keeps localized values
 * and a cache holder, all cleared when the locale changes.
 */
public abstract class ServiceState extends FormatterContext {
    public Object localizedCache;
    public Object localizedData;
    public CacheHolder cacheHolder;
}
