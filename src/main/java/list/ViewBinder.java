package list;

/** Shows a row's item on its view. */
public interface ViewBinder {
    void bind(Object item, ListItemView view);
}
