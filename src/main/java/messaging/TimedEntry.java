package messaging;

/** An entry that is due at time (ms); TimestampPredicate drops it once that time has passed. */
public abstract class TimedEntry {
    public final long time;

    protected TimedEntry(long time) {
        this.time = time;
    }
}
