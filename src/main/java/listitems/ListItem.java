package listitems;

/**
 * A row of a list. Rows compare their contents under one of two names; each name falls back on
 * the other, so a row overrides exactly one of them.
 */
public abstract class ListItem {
    public abstract boolean isSameItem(ListItem other);

    public boolean isSameContent(ListItem other) {
        return hasSameContent(other);
    }

    public boolean hasSameContent(ListItem other) {
        return isSameContent(other);
    }
}
