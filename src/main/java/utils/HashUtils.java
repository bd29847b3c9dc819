/*
 * Disposes a subscription only when it is present and not yet disposed.
 */
package utils;

import io.reactivex.rxjava3.disposables.Disposable;

public final class HashUtils {
    private HashUtils() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
