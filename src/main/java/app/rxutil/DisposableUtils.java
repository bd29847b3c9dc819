/*
 * Static helper that disposes an RxJava Disposable and skips null, so callers need no check of
 * their own.
 */
package app.rxutil;

import io.reactivex.rxjava3.disposables.Disposable;

public final class DisposableUtils {
    private DisposableUtils() {
    }

    /** Disposes the disposable; null is ignored. */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
