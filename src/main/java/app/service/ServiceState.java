package app.service;

import app.cache.CacheHolder;
import app.format.FormatterContext;
import app.text.Settings2;

/**
 * The formatter context of the running app. Besides the formatters it keeps localized values
 * and a cache holder, all cleared when the locale changes. Its texts are the translations.
 */
public abstract class ServiceState extends FormatterContext implements app.state.ServiceState,
        localization.ServiceState, state.ServiceState, presenter.Localization {
    public Object localizedCache;
    public Object localizedData;
    public CacheHolder cacheHolder;

    @Override
    public final app.state.ServiceState.Strings getStrings() {
        return getTranslations();
    }

    /** The screens' texts, the on-the-way screen's among them: the translations. */
    @Override
    public final app.strings.ResourceStrings strings() {
        return getTranslations();
    }

    @Override
    public final Settings2 getSettings() {
        return getTranslations();
    }
}
