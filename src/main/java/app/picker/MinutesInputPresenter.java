package app.picker;

import app.cache.CacheHolder;
import java.util.function.BiFunction;

/**
 * Asks for a number of minutes (the time input page, DriverTimeInputActivity); minutes stays null
 * until one is entered, and is read as the screen's result (MappingFunction 8). Entering closes it.
 */
public final class MinutesInputPresenter extends presenter.BasePresenter {
    public final CacheHolder cacheHolder;

    public BiFunction handler;

    public Integer minutes;

    public MinutesInputPresenter(CacheHolder cacheHolder) {
        super(cacheHolder);
        this.cacheHolder = cacheHolder;
    }

    public final void enter(Integer minutes) {
        this.minutes = minutes;
        close();
    }
}
