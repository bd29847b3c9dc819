package tracking;

import android.content.SharedPreferences;

/** The stored tracking ids, by key. */
public final class TrackingPreferences {
    public final SharedPreferences preferences;

    public TrackingPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Null when nothing is stored under key. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
