package prefs;

import onboarding.PreferenceStore;

/** Counts kept as strings in a preference store, such as how often a hint was shown. */
public final class CounterStore {
    public final PreferenceStore preferences;

    public CounterStore(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    /** The stored count, 0 when none or not a number. */
    public int getCount(String key) {
        String value = preferences.prefs.getString(key);
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
