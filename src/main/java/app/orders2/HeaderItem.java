/*
 * Day header row keyed by one timestamp. Identity and content checks both compare only that
 * timestamp, so equal timestamps mean the same, unchanged row; getType returns HEADER to keep it
 * apart from transaction rows.
 */
package app.orders2;

import list.ListItem;

public final class HeaderItem implements ListItem {
    public final long timestamp;

    public HeaderItem(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final boolean isSameItem(ListItem listItem) {
        if (!(listItem instanceof HeaderItem) || this.timestamp != ((HeaderItem) listItem).timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isContentSame(ListItem listItem) {
        if (!(listItem instanceof HeaderItem) || this.timestamp != ((HeaderItem) listItem).timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getType() {
        return ItemType.HEADER;
    }
}
