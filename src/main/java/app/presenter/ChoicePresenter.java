package app.presenter;

import app.cache.CacheHolder;
import app.core.Transition;
import java.util.function.BiFunction;

public final class ChoicePresenter {
    public final CacheHolder cacheHolder;

    public BiFunction handler;

    public Transition transition;

    public ChoicePresenter(CacheHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }
}
