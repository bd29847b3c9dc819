package listing;

/** A filter item that may contain or overlap another. */
public abstract class ListItem {
    public abstract boolean contains(ListItem item);

    public abstract boolean intersects(ListItem item);
}
