package app.ui.flow;

/** Pairs a SearchAction with its value. */
public final class SearchEvent {
    public final SearchAction key;
    public final Object value;

    public SearchEvent(SearchAction key, Object value) {
        this.key = key;
        this.value = value;
    }
}
