package app.ui.flow;

/** Pairs a ListAction with its value. */
public final class ListEvent {
    public final ListAction key;
    public final Object value;

    public ListEvent(ListAction key, Object value) {
        this.key = key;
        this.value = value;
    }
}
