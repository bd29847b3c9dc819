package app.details;

import app.cache.CacheHolder;
import app.core.Transition;

/** The driver's details screen. */
public final class DetailsPresenter {
    public final CacheHolder cacheHolder;

    public Transition transition;

    public DetailsPresenter(CacheHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }
}
