package storage;

import android.content.Context;

/** String values kept in the app's default shared preferences. */
public final class PreferenceStore extends prefs.PreferenceStore {

    public PreferenceStore(Context context) {
        super(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
