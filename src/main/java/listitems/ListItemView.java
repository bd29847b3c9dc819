package listitems;

/** The view of one row. */
public interface ListItemView {
}
