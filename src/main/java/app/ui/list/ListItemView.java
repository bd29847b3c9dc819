package app.ui.list;

/** The view of one list row. */
public interface ListItemView {
}
