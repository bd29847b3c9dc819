package app.ui.flow;

/** Pairs a TimeAction with its value. */
public final class TimeEvent {
    public final TimeAction key;
    public final Object value;

    public TimeEvent(TimeAction key, Object value) {
        this.key = key;
        this.value = value;
    }
}
