package app.presenter;

import app.cache.CacheHolder;
import java.util.function.BiFunction;

/** A choice screen (ScreenFactory 7), hosted by the page its request code starts. */
public final class ChoicePresenter extends presenter.BasePresenter {
    public final CacheHolder cacheHolder;

    public BiFunction handler;

    public ChoicePresenter(CacheHolder cacheHolder) {
        super(cacheHolder);
        this.cacheHolder = cacheHolder;
    }
}
