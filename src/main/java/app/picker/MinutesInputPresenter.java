package app.picker;

import app.cache.CacheHolder;
import app.core.Transition;
import java.util.function.BiFunction;

/** Asks for a number of minutes; minutes stays null until one is entered. */
public final class MinutesInputPresenter {
    public final CacheHolder cacheHolder;

    public BiFunction handler;

    public Transition transition;

    public Integer minutes;

    public MinutesInputPresenter(CacheHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }
}
