package app.ui.flow;

/** An action of the preorders page (a SearchRequest) with its value, as its screen takes it. */
public final class SearchResult extends ui.UiEvent {
    public SearchResult(SearchRequest key, Object value) {
        super((Enum) key, value);
    }
}
