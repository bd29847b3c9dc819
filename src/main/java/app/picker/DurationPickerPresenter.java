package app.picker;

import app.cache.CacheHolder;
import app.ui.events.ItemsListAction;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Offers a list of durations in minutes (a null item is the driver's own, typed on another
 * screen); selectedItem is the one the driver picked, in milliseconds, as the offer's pickup
 * time takes it (SubscriptionPresenter's StateConsumer 0). Picking one closes the screen.
 */
public final class DurationPickerPresenter extends presenter.BasePresenter {
    public final CacheHolder cacheHolder;

    public BiFunction handler;

    public final List items = new ArrayList();

    public Long selectedItem;

    public DurationPickerPresenter(CacheHolder cacheHolder) {
        super(cacheHolder);
        this.cacheHolder = cacheHolder;
    }

    public final void dispatch(ItemsListAction action, Object value) {
        // SHOW_ITEMS is the only action: it replaces the offered items.
        items.clear();
        items.addAll((List) value);
    }

    public final void select(int index) {
        Integer minutes = (Integer) items.get(index);
        selectedItem = minutes == null ? null : Long.valueOf((long) minutes * 60000L);
        close();
    }
}
