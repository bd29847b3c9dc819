package errors;

/** Takes errors that are reported rather than thrown. */
public interface ErrorReporter extends logging.ErrorReporter {
}
