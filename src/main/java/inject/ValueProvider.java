package inject;

/** Supplies a value that a session handler needs. */
public interface ValueProvider extends Provider {
}
