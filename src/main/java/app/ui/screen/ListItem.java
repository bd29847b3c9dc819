package app.ui.screen;

/** A list row; the list tells moved rows from changed ones with the two checks. */
public interface ListItem {
    boolean isSameItem(ListItem other);

    boolean isSameContent(ListItem other);

    /** The row's view type. */
    Object getViewType();
}
