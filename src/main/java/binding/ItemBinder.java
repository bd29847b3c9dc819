/*
 * Callback that fills a list row's ItemView from one item.
 */
package binding;

public interface ItemBinder {
    void bind(Object item, ItemView view);
}
