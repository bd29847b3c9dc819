/*
 * Matches rows at given old and new positions only when both items are the same class and the old
 * item's areItemsTheSame accepts the new one.
 */
package adapters;

import adapter.ListItem;

import java.util.List;

/** Compares the rows of an old and a new list by identity. */
public final class DiffCallback {
    public final List<? extends ListItem> oldList;
    public final List<? extends ListItem> newList;

    public DiffCallback(List<? extends ListItem> oldList, List<? extends ListItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        ListItem oldItem = oldList.get(oldPosition);
        ListItem newItem = newList.get(newPosition);
        // The class check runs first, so areItemsTheSame only ever sees an item of its own class.
        return oldItem.getClass() == newItem.getClass() && oldItem.areItemsTheSame(newItem);
    }
}
