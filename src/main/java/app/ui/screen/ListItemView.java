package app.ui.screen;

/** The view of one list row. */
public interface ListItemView {
}
