package app.cleanup;

/**
 * A pending request to clear a thread's notification: the cleaner, the notification key and the
 * thread it belongs to. The fields are Object because callers cast them at use.
 */
public final class ClearRequest {
    public final Object cleaner;
    public final Object key;
    public final Object thread;

    public ClearRequest(Object cleaner, Object key, Object thread) {
        this.cleaner = cleaner;
        this.key = key;
        this.thread = thread;
    }
}
