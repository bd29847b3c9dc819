/*
 * Disposes an RxJava Disposable, doing nothing when given null.
 */
package disposal;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SafeDispose {
    private SafeDispose() {
    }

    /** Disposes the disposable, if any. */
    public static void dispose(Disposable disposable) {
        // A null argument is skipped instead of throwing.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
