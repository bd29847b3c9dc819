/*
 * Wraps SharedPreferences in a Preferences holder whose ConcurrentHashMap mirrors the string
 * entries. The map is filled once from getAll at construction and then updated by every put,
 * before that write is applied in the background.
 */
package storage;

import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/** String preferences, read through a cache that is filled as values are written. */
public final class PreferencesStore {
    public final Preferences preferences;

    public PreferencesStore(SharedPreferences prefs) {
        this.preferences = new Preferences(prefs);
    }

    public static final class Preferences {
        public final SharedPreferences prefs;
        public final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

        public Preferences(SharedPreferences prefs) {
            this.prefs = prefs;
            // Only String values are copied, so entries of any other type stay out of the cache.
            for (java.util.Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
                if (e.getValue() instanceof String) {
                    cache.put(e.getKey(), (String) e.getValue());
                }
            }
        }

        public void put(String key, String value) {
            // The cache changes before apply, so the cache holds the new value at once while apply
            // writes to disk asynchronously.
            cache.put(key, value);
            prefs.edit().putString(key, value).apply();
        }
    }
}
