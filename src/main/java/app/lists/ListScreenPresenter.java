package app.lists;

import app.cache.CacheHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/** A screen that lists items and returns the one chosen, or nothing when it is closed. */
public final class ListScreenPresenter {
    public final CacheHolder cacheHolder;
    public final ArrayList items;
    public Optional selection = Optional.empty();

    public ListScreenPresenter(CacheHolder cacheHolder, List items) {
        this.cacheHolder = cacheHolder;
        // Copied so later changes to the caller's list do not change what is shown.
        this.items = new ArrayList(items);
    }

    public final void select(int index) {
        selection = Optional.ofNullable(items.get(index));
    }
}
