package storage;

import java.util.function.Function;

import prefs.PreferenceStore;

/** A value kept in preferences as a string: decoded once when made, encoded again on persist. */
public final class StoredValue {
    public final PreferenceStore preferences;
    public final String key;
    public final Function encoder;
    public Object value;

    public StoredValue(PreferenceStore preferences, String key, Function decoder, Function encoder) {
        this.preferences = preferences;
        this.key = key;
        this.encoder = encoder;
        this.value = decoder.apply(preferences.getString(key));
    }

    /** Writes the whole value back; changed names what was changed and is not needed for that. */
    public void persist(Object changed) {
        preferences.putString(key, (String) encoder.apply(value));
    }
}
