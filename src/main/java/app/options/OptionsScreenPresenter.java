package app.options;

import app.cache.CacheHolder;
import app.provider.AppComponentImpl;

import restrictions.BackgroundRestrictions;

import storage.PreferencesStore;

/** The background restrictions page: the driver lifts the restrictions or declines, and either answer closes it. */
public final class OptionsScreenPresenter extends presenter.BasePresenter {
    public final CacheHolder cacheHolder;

    public final boolean closable;

    public BackgroundRestrictions restrictions;

    public OptionsScreenPresenter(CacheHolder cacheHolder, boolean closable) {
        super(cacheHolder);
        this.cacheHolder = cacheHolder;
        this.closable = closable;
    }

    @Override
    public void inject(inject.ScreenComponent component) {
        restrictions = (BackgroundRestrictions) ((AppComponentImpl) component.appComponent).backgroundRestrictionsProvider.get();
    }

    /** A refusal is kept with the restrictions, so that going online no longer asks. */
    public void answer(boolean lift) {
        if (!lift) {
            ((PreferencesStore) restrictions.getPreferencesStore()).preferences.put("pref_restrictions_request_denied", "true");
        }
        close();
    }
}
