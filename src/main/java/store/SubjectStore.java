package store;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;
import java.util.Map;

import storage.PreferenceStore;

/** Stored preferences and, per key, the subject that tells its subscribers of a change. */
public final class SubjectStore {
    public final PreferenceStore preferences;
    public final Map<String, Subject> subjects = new HashMap<>();

    public SubjectStore(PreferenceStore preferences) {
        this.preferences = preferences;
    }
}
