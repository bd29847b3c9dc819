/*
 * Callback that binds one item into a ListItemView row.
 */
package binding;

public interface ViewBinder {
    void bind(Object item, ListItemView view);
}
