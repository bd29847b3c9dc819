package listing;

/** The view of one row. */
public interface ListItemView {
}
