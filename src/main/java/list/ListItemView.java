package list;

/** The view of one row. */
public interface ListItemView {
}
