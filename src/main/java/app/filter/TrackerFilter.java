package app.filter;

import app.tracker.EventStore;

import java.util.function.Predicate;

/** Passes the entries that the store does not track yet. */
public final class TrackerFilter implements Predicate {
    public final EventStore store;
    public final int kind;

    public TrackerFilter(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object entry) {
        return !store.tracked.contains(entry);
    }
}
