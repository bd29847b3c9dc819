package app.ui.flow;

/** Pairs a TimeCheckRequest with its value. */
public final class TimeCheckResult {
    public final TimeCheckRequest key;
    public final Object value;

    public TimeCheckResult(TimeCheckRequest key, Object value) {
        this.key = key;
        this.value = value;
    }
}
