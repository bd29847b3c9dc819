package app.routing;

/**
 * Turns an id into a storage key.
 */
public interface KeyFormat {
    String toKey(Object id);
}
