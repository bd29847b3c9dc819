package app.time;

/** A clock. */
public interface TimeSource {
    /** The current time in epoch milliseconds. */
    long now();
}
