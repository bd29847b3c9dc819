/*
 * Keeps stored entries in nested maps: each StoreKey maps to a TreeMap ordered by timestamp, whose
 * values are lists of entries sharing that timestamp. recordEntry also tracks the newest entry
 * seen and emits its text on removals when a newer one arrives. RebuildAction and EntryConsumer
 * change the maps, and RebuildAction pushes the buckets map to updates after each rebuild.
 */
package app.tracker;

import app.chat.state.ChatFactory;

import app.store.StoredEntry;

import app.tracking.Tracker;

import app.theme.SwitchFunction;

import io.reactivex.rxjava3.subjects.PublishSubject;

import j$.util.Map$_EL;
import java.util.Optional;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

public final class EventStore implements Tracker {

    public final HashMap buckets;
    public StoredEntry latest;
    public final PublishSubject removals;
    public final PublishSubject updates;
    /**
     * Not final because RebuildAction kind 1 replaces the whole set after each diff.
     */
    public HashSet tracked;

    public EventStore() {
        this.buckets = new HashMap();
        this.updates = PublishSubject.create();
        this.removals = PublishSubject.create();
        this.tracked = new HashSet();
    }

    public final void recordEntry(StoredEntry entry, StoreKey key, Long timestamp) {
        StoredEntry currentLatest = this.latest;
        // The comparison is strict, so an entry whose timestamp equals the current latest does not
        // replace it. For example, with latest at 100, a new entry at 100 leaves latest and
        // removals untouched.
        if (currentLatest == null || currentLatest.timestamp < entry.timestamp) {
            this.latest = entry;
            this.removals.onNext(Optional.of(entry.item.text));
        }
        ((List) Map$_EL.computeIfAbsent((TreeMap) Map$_EL.computeIfAbsent(this.buckets, key, new ChatFactory(7)), timestamp, new SwitchFunction(this, 8))).add(entry);
    }
}
