package list;

/** Binds a row to its callbacks. */
public interface ItemBinder {
    void bind(ListItem item, ItemCallbacks callbacks);
}
