package errors;

/** True for a network or timeout failure, which a request may drop silently. */
public final class ErrorClassifier {
    private ErrorClassifier() {
    }

    public static boolean matches(Throwable error) {
        return app.errors.ErrorClassifier.isRetryable(error);
    }
}
