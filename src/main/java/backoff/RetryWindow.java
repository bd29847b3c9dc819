package backoff;

/** The bounds of a retry delay, in seconds. */
public final class RetryWindow {
    public final long min;
    public final long max;

    public RetryWindow(long min, long max) {
        this.min = min;
        this.max = max;
    }
}
