package app.service;

import app.cache.CacheHolder;
import app.format.FormatterContext;
import app.text.Settings2;

/**
 * The formatter context of the running app. Besides the formatters it keeps localized values
 * and a cache holder, all cleared when the locale changes. Its texts are the translations.
 */
public abstract class ServiceState extends FormatterContext implements app.state.ServiceState,
        localization.ServiceState, state.ServiceState {
    public Object localizedCache;
    public Object localizedData;
    public CacheHolder cacheHolder;

    @Override
    public final app.state.ServiceState.Strings getStrings() {
        return getTranslations();
    }

    /** The on-the-way screen's texts: the translations. */
    @Override
    public final strings.Settings2 strings() {
        return getTranslations();
    }

    @Override
    public final Settings2 getSettings() {
        return getTranslations();
    }
}
