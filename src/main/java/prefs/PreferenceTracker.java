package prefs;

import store.SubjectStore;

/** Tracks stored preferences through a store that tells subscribers of changes. */
public final class PreferenceTracker implements services.ReviewTracker {
    public final SubjectStore store;

    public PreferenceTracker(SubjectStore store) {
        this.store = store;
    }
}
