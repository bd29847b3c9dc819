package sync;

/** Work run inside one database transaction; returns its result. */
public interface Transaction {
    Object updateAttempts();
}
