package list;

/**
 * A row of a list. Rows compare their contents under one of two names; each name falls back on
 * the other, so a row overrides exactly one of them.
 */
public interface ListItem {
    boolean isSameItem(ListItem other);

    default boolean isContentSame(ListItem other) {
        return hasSameContent(other);
    }

    default boolean hasSameContent(ListItem other) {
        return isContentSame(other);
    }

    /** The row's view type. */
    default Object getType() {
        return getClass();
    }

    /** What changed since the other row; null redraws the whole row. */
    default Object getPayload() {
        return null;
    }
}
