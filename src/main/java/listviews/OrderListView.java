package listviews;

/** The list of recent orders. */
public interface OrderListView {
}
