package app.settings;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's main-thread handler: delayed tasks are posted to it and removed from it.
 */
public class AppSettings extends Handler {
    public AppSettings(Looper looper) {
        super(looper);
    }
}
