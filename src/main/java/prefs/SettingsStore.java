package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The app's settings flags, kept in shared preferences. */
public final class SettingsStore {
    public final SharedPreferences prefs;
    /** The settings that screens follow as they change. */
    public final Values values = new Values();

    public SettingsStore(Context context) {
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** Flags are kept as text, so getString reads them back as "true" or "false". */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putString(key, String.valueOf(value)).apply();
    }

    /** Null when key was never stored. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public static final class Values {
        /** The app's permissions state, published on each change. */
        public final BehaviorSubject<Object> permissionsState = BehaviorSubject.create();
    }
}
