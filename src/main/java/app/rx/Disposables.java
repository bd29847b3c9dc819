package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

public final class Disposables {
    private Disposables() {
    }

    /** Disposes the disposable; null is ignored. */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
