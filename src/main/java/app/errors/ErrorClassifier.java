/*
 * Classifies failures by their innermost cause only, so wrapper exceptions do not change the
 * answer.
 */
package app.errors;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

/** Sorts request failures: network and timeout failures may be retried, cancellations ignored. */
public final class ErrorClassifier {
    public static boolean isRetryable(Throwable error) {
        Throwable cause = rootCause(error);
        return cause instanceof IOException || cause instanceof TimeoutException;
    }

    public static boolean isIgnorable(Throwable error) {
        Throwable cause = rootCause(error);
        // SocketTimeoutException extends InterruptedIOException, so it is excluded here and
        // counted as retryable instead. For example, an IOException wrapping a
        // SocketTimeoutException is retryable but not ignorable.
        return cause instanceof CancellationException || cause instanceof InterruptedException
                || (cause instanceof InterruptedIOException && !(cause instanceof SocketTimeoutException));
    }

    /**
     * Follows getCause until it is null or points back to itself. A null error returns null, which
     * makes both predicates false.
     */
    public static Throwable rootCause(Throwable error) {
        Throwable cause = error;
        while (cause != null && cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }
}
