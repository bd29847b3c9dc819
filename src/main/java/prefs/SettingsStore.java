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

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static final class Values {
        /** The app's permissions state, published on each change. */
        public final BehaviorSubject<Object> permissionsState = BehaviorSubject.create();
    }
}
