package topupconfirm;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.function.Supplier;

/** Emits a supplied event on events after a delay on the main thread, again every delay if repeat. */
public final class ViewTimer {
    public final PublishSubject<Object> events = PublishSubject.create();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Supplier event, boolean repeat, long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                events.onNext(event.get());
                if (repeat) {
                    handler.postDelayed(this, delayMillis);
                }
            }
        }, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
