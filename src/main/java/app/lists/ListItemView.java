package app.lists;

/** A view that shows one list item. */
public interface ListItemView {
}
