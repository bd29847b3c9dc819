package app.ui.flow;

import util.pair.Pair2;

/** Pairs a SearchRequest (first) with its value (second). */
public final class SearchResult extends Pair2<SearchRequest, Object> {
    public SearchResult(SearchRequest key, Object value) {
        super(key, value);
    }
}
