package app.prefs;

import android.os.Looper;

/** The main-thread handler under the name the booking dialogs use. */
public class AppSettings extends app.settings.AppSettings {
    public AppSettings(Looper looper) {
        super(looper);
    }
}
