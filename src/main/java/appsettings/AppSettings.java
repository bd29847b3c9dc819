package appsettings;

import android.os.Looper;

/** The main-thread handler under the name the map controllers use. */
public class AppSettings extends app.settings.AppSettings {
    public AppSettings(Looper looper) {
        super(looper);
    }
}
