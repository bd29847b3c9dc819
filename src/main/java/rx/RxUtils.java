package rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxUtils {
    private static Scheduler main;

    private RxUtils() {
    }

    /** Disposes disposable unless it is null or already disposed. */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** Runs maybe on the io scheduler and delivers its result on the main thread. */
    public static Maybe applySchedulers(Maybe maybe) {
        if (main == null) {
            main = Schedulers.from(new Handler(Looper.getMainLooper())::post);
        }
        return maybe.subscribeOn(Schedulers.io()).observeOn(main);
    }
}
