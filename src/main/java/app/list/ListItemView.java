package app.list;

/** A view that shows one list item. */
public interface ListItemView {
}
