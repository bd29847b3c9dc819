package os;

import android.os.Handler;
import android.os.Looper;

/** A handler that runs its messages on the main thread. */
public final class MainHandler extends Handler {
    public MainHandler() {
        super(Looper.getMainLooper());
    }
}
