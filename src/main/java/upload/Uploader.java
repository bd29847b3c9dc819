package upload;

/** Sends stored events; holds the event store and the clock it reads. */
public final class Uploader {
    public final Object store;
    public final Object clock;

    public Uploader(Object store, Object clock) {
        this.store = store;
        this.clock = clock;
    }
}
