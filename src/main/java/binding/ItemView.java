package binding;

/** The view of one list row. */
public interface ItemView {
}
