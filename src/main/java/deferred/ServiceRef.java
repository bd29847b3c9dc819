package deferred;

/** A service looked up when it is needed. */
public interface ServiceRef {
    Object get();
}
