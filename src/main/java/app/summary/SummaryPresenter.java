/*
 * Holds the cache holder given at construction; callers set the handler and transition later
 * through their public fields.
 */
package app.summary;

import app.cache.CacheHolder;
import app.core.Transition;
import java.util.function.BiFunction;

public final class SummaryPresenter {
    public final CacheHolder cacheHolder;

    public BiFunction handler;

    public Transition transition;

    public SummaryPresenter(CacheHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }
}
