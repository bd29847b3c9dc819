package sync;

/** An event the server sends to bring local state in step. */
public interface SyncEvent {
}
