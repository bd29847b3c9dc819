package listviews;

/** The list of items of a driver screen. */
public interface ItemListView {
}
