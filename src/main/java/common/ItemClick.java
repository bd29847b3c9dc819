/*
 * Pairs a clicked row holder with the item it shows.
 */
package common;

import java.util.Objects;

import adapter.ItemHolder;

/** A click on a list row and the item it shows. */
public final class ItemClick {
    public final ItemHolder holder;
    public final Object item;

    public ItemClick(ItemHolder holder, Object item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean equals(Object o) {
        // The holder must be the very same object, while the items only need to be equal by
        // equals.
        return o instanceof ItemClick && ((ItemClick) o).holder == holder && Objects.equals(((ItemClick) o).item, item);
    }

    @Override
    public int hashCode() {
        return Objects.hash(holder, item);
    }
}
