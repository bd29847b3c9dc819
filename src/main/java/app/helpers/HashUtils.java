package app.helpers;

import io.reactivex.rxjava3.disposables.Disposable;

public final class HashUtils {
    /** Disposes a subscription that may be null. */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
