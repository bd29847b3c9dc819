package onboarding;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

/** Stored strings and, per key, the subject that tells its subscriber of a new value. */
public final class PreferenceStore {
    public final prefs.PreferenceStore prefs;
    public final Map<String, Subject> subjects = new HashMap<>();

    public PreferenceStore(prefs.PreferenceStore prefs) {
        this.prefs = prefs;
    }
}
