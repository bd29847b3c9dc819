package rxutil;

import io.reactivex.rxjava3.disposables.Disposable;

public final class RxDisposables {
    private RxDisposables() {
    }

    /** Disposes d unless it is null or already disposed. */
    public static void disposeSafely(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }
}
