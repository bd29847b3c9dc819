package app.picker;

import app.cache.CacheHolder;
import app.core.Transition;
import app.ui.events.ItemsListAction;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/** Offers a list of durations; selectedItem is the one the driver picked. */
public final class DurationPickerPresenter {
    public final CacheHolder cacheHolder;

    public BiFunction handler;

    public Transition transition;

    public final List items = new ArrayList();

    public Integer selectedItem;

    public DurationPickerPresenter(CacheHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }

    public final void dispatch(ItemsListAction action, Object value) {
        // SHOW_ITEMS is the only action: it replaces the offered items.
        items.clear();
        items.addAll((List) value);
    }

    public final void select(int index) {
        selectedItem = (Integer) items.get(index);
    }
}
