package app.ui.flow;

import util.pair.Pair2;

/** Pairs a NavEvent (first) with its value (second). */
public final class NavAction extends Pair2<NavEvent, Object> {
    public NavAction(NavEvent key, Object value) {
        super(key, value);
    }
}
