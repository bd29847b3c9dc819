package app.ui.flow;

import util.pair.Pair2;

/** Pairs a RideAction (first) with its value (second). */
public final class RideEvent extends Pair2<RideAction, Object> {
    public RideEvent(RideAction key, Object value) {
        super(key, value);
    }
}
