package app.ui.flow;

import util.pair.Pair2;

/** Pairs a TimeCheckRequest (first) with its value (second). */
public final class TimeCheckResult extends Pair2<TimeCheckRequest, Object> {
    public TimeCheckResult(TimeCheckRequest key, Object value) {
        super(key, value);
    }
}
