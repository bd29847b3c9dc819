/*
 * Holds a key and value pair as a list item whose contains and intersects checks always return
 * false, whatever item is passed.
 */
package broadcast.filters;

import listing.ListItem;

public final class KeyValueFilter extends ListItem {
    public final String key;
    public final String value;

    public KeyValueFilter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean contains(ListItem item) {
        return false;
    }

    @Override
    public final boolean intersects(ListItem item) {
        return false;
    }
}
