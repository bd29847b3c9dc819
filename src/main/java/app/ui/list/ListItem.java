package app.ui.list;

/** A list row; the list tells moved rows from changed ones with the two checks. */
public abstract class ListItem {
    public abstract boolean isSameItem(ListItem other);

    public abstract boolean isSameContent(ListItem other);
}
