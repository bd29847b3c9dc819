package app.time;

public final class Durations {
    /** The duration of an order that has none. */
    public static final long NONE = 0L;

    private Durations() {
    }

    public static long none() {
        return NONE;
    }
}
