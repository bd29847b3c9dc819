package app.list;

/** An item of a list; the list uses the two checks to tell moved items from changed ones. */
public abstract class ListItem {
    public abstract boolean isSameItem(ListItem other);

    public abstract boolean isContentSame(ListItem other);
}
