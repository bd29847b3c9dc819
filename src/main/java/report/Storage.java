package report;

/** Keeps reports until they are sent; the graph builds one per application. */
public final class Storage {
}
