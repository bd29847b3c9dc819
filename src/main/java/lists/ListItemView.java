package lists;

/** The view of one row. */
public interface ListItemView {
}
