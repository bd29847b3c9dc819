/*
 * Keeps the context, a logger, the review tracker and the config fetch state for review prompts,
 * and resets two stored launch counters as soon as it is built. For each counter the preference is
 * removed first, then its subject, when one is registered, receives an empty Optional.
 */
package suggest;

import app.remoteconfig.ConfigFetchState;

import core.AppContext;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Optional;

import logging.Logger;

import prefs.PreferenceTracker;

import services.ReviewTracker;

import store.SubjectStore;

public final class ReviewLauncher {
    public final AppContext context;
    public final Logger log;
    public final ReviewTracker tracker;
    public final ConfigFetchState ratingStore;

    public ReviewLauncher(final AppContext context, final ConfigFetchState ratingStore, final ReviewTracker tracker) {
        this.log = Logger.getLogger(ReviewLauncher.class);
        this.context = context;
        this.ratingStore = ratingStore;
        this.tracker = tracker;
        // drop the stored review launch counters and tell their subscribers
        final SubjectStore store = ((PreferenceTracker) tracker).store;
        store.preferences.remove("store_review_launch_success_trips_tag");
        // A key with no registered subject yields null, and that notification is skipped.
        final Observer observer = (Subject) store.subjects.get("store_review_launch_success_trips_tag");
        if (observer != null) {
            // Optional.ofNullable(null) is an empty Optional, so subscribers read the counter as
            // absent rather than holding the old value.
            observer.onNext(Optional.ofNullable(null));
        }
        store.preferences.remove("store_review_launch_attempts_tag");
        final Observer observer1 = (Subject) store.subjects.get("store_review_launch_attempts_tag");
        if (observer1 != null) {
            observer1.onNext(Optional.ofNullable(null));
        }
    }
}
