package app.rx.core;

/**
 * Receives the single result of a source, or its error.
 */
public interface Observer2 {
    void onSuccess(Object value);

    void onError(Throwable error);
}
