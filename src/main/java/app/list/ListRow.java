package app.list;

/** A row of a list; the list uses the two checks to tell moved rows from changed ones. */
public interface ListRow {
    boolean isSameItem(ListRow other);

    boolean isContentSame(ListRow other);

    /** Rows of one type share a view layout. */
    Object viewType();
}
