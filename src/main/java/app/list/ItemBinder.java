package app.list;

/** Shows an item in a view. A binder implements either method; each hands on to the other. */
public interface ItemBinder {
    default void bindItem(Object item, ListItemView view) {
        dispatch(item, view);
    }

    default void dispatch(Object item, ListItemView view) {
        bindItem(item, view);
    }
}
