package app.options;

import app.cache.CacheHolder;
import app.core.Transition;

public final class OptionsScreenPresenter {
    public final CacheHolder cacheHolder;

    public final boolean closable;

    public Transition transition;

    public OptionsScreenPresenter(CacheHolder cacheHolder, boolean closable) {
        this.cacheHolder = cacheHolder;
        this.closable = closable;
    }
}
