package app.presenter;

import app.cache.CacheHolder;
import app.core.Transition;
import app.logging.Logger;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/** Lists the profiles to choose from; a null entry stands for adding a new profile. */
public final class SelectProfilePresenter {
    public final Logger logger = Logger.forClass(SelectProfilePresenter.class);

    public final CacheHolder cacheHolder;

    public Transition startTransition;

    public BiFunction handler;

    public final List profiles = new ArrayList();

    public SelectProfilePresenter(CacheHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }

    public final void dispatch(Enum action, Object value) {
        // SHOW_PROFILES is the only action: it replaces the listed profiles.
        profiles.clear();
        profiles.addAll((List) value);
    }
}
