package report;

/** Sends crash and error reports; the graph builds one per application. */
public final class Reporter {
}
