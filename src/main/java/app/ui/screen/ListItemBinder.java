package app.ui.screen;

/** Binds a row's data to its view. */
public interface ListItemBinder {
    void bindItem(Object data, ListItemView view);
}
