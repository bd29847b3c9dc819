package app.ui.flow;

import util.pair.Pair2;

/** Pairs a SearchAction (first) with its value (second). */
public final class SearchEvent extends Pair2<SearchAction, Object> {
    public SearchEvent(SearchAction key, Object value) {
        super(key, value);
    }
}
