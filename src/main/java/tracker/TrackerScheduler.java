package tracker;

import android.os.Handler;
import android.os.Looper;

/** Runs tracker tasks on the main thread. */
public final class TrackerScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
