package tracking;

import android.content.SharedPreferences;

/** The stored tracking ids, by key (getString gives null when nothing is stored). */
public final class TrackingPreferences extends prefs.PreferenceStore {

    public TrackingPreferences(SharedPreferences preferences) {
        super(preferences);
    }
}
