package config;

import android.os.Looper;

/** The app's main-thread handler as the application hands it out. */
public class AppSettings extends app.settings.AppSettings {
    public AppSettings() {
        super(Looper.getMainLooper());
    }
}
