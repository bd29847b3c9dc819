package app.ui.events;

/**
 * Holds two long bounds, from and to, set once and unchecked.
 */
public final class TimeRange {
    public final long from;
    public final long to;

    public TimeRange(long from, long to) {
        this.from = from;
        this.to = to;
    }
}
