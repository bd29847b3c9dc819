package recycler;

/** An item of a list that is diffed: same item by identity, same content by its shown values. */
public interface DiffItem {
    boolean isSameItem(DiffItem other);

    boolean hasSameContent(DiffItem other);

    Object getChangePayload();
}
