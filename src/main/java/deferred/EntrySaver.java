package deferred;

/** Writes an entry through the writer the reference gives. */
public interface EntrySaver {
    void saveEntry(ServiceRef provider);
}
