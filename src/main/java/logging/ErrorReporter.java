package logging;

/** Takes errors that are reported rather than thrown. */
public interface ErrorReporter {
    void report(Throwable error);
}
