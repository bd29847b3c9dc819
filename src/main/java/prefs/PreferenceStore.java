/*
 * Stores string values by key in shared preferences; getString gives null for a key never stored.
 */
package prefs;

import android.content.SharedPreferences;

/** String values kept in shared preferences. */
public class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, and reads see the value at once.
        prefs.edit().putString(key, value).apply();
    }
}
