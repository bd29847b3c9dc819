package recycler;

/** The view of one item of a list. */
public interface ListItemView {
}
