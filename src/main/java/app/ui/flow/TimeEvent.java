package app.ui.flow;

import util.pair.Pair2;

/** Pairs a TimeAction (first) with its value (second). */
public final class TimeEvent extends Pair2<TimeAction, Object> {
    public TimeEvent(TimeAction key, Object value) {
        super(key, value);
    }
}
