package app.list;

/** A view that shows one list row. */
public interface RowHolder {
}
