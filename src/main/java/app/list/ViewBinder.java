package app.list;

/** Binds both plain items and rows. */
public interface ViewBinder extends ItemBinder {
    void bindRow(ListRow row, RowHolder holder);

    void bindView(Object item, ListItemView view);

    @Override
    default void bindItem(Object item, ListItemView view) {
        bindView(item, view);
    }
}
