package app.ui.flow;

import util.pair.Pair2;

/** Pairs a ListAction (first) with its value (second). */
public final class ListEvent extends Pair2<ListAction, Object> {
    public ListEvent(ListAction key, Object value) {
        super(key, value);
    }
}
