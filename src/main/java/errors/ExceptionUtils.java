package errors;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** Adds suppressed to cause, unless they are the same throwable. */
    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
