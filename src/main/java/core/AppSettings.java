package core;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler that timers and delayed clean-ups post to. */
public final class AppSettings extends Handler {
    public AppSettings(Looper looper) {
        super(looper);
    }
}
