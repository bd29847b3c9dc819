package floatingstore;

import android.content.SharedPreferences;

import floating.FloatingButtonSettings;

/** Whether the floating button is switched on, kept in the app's preferences and read when made. */
public final class FloatingButtonStore implements FloatingButtonSettings {
    private static final String KEY = "floating_button_enabled";
    public final SharedPreferences preferences;
    public boolean enabled;

    public FloatingButtonStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.enabled = preferences.getBoolean(KEY, false);
    }

    /** Switches the button on or off and stores the choice. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        preferences.edit().putBoolean(KEY, enabled).apply();
    }
}
