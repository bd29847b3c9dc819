package app.ui.flow;

/** Pairs a SearchRequest with its value. */
public final class SearchResult {
    public final SearchRequest key;
    public final Object value;

    public SearchResult(SearchRequest key, Object value) {
        this.key = key;
        this.value = value;
    }
}
