package time;

/** A clock for scheduling uploads. */
public interface TimeSource {
    /** The current time in epoch milliseconds. */
    long currentTime();
}
