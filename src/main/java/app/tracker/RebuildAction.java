/*
 * Loads a list of entries for one Channel into an EventStore and then emits the whole buckets map
 * on updates. The constructors differ only in argument order, and that order picks the mode:
 * (owner, source, items) sets kind 0, a plain load, and (owner, items, source) sets kind 1, a diff
 * against the store's tracked set.
 */
package app.tracker;

import app.filter.SetFilter;
import app.filter.TrackerFilter;

import app.index.ChannelIndex;

import io.reactivex.rxjava3.functions.Action;

import j$.util.Collection$_EL;
import j$.util.Map$_EL;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import api.payment.Channel;

import app.store.Category;
import app.store.StoredEntry;

import app.theme.SwitchFunction;

import app.util.TimeUtils;

public final class RebuildAction implements Action {

    public final int kind;

    public final List items;
    public final Channel source;
    public final EventStore owner;

    public RebuildAction(EventStore owner, List items, Channel source) {
        this.kind = 1;
        this.owner = owner;
        this.items = items;
        this.source = source;
    }

    public RebuildAction(EventStore owner, Channel source, List items) {
        this.kind = 0;
        this.owner = owner;
        this.source = source;
        this.items = items;
    }

    @Override
    public final void run() {
        // Category.ANY serves as the catch-all key that every entry is also filed under.
        Category category = Category.ANY;
        switch (kind) {
            case 0: {
                ChannelIndex index = new ChannelIndex(this.source);
                // Each entry is recorded twice, once under the ANY key and once under its own key.
                // Both keys come from the index's map and are created on first use, so later
                // entries with the same key reuse one StoreKey.
                for (StoredEntry entry : (List<StoredEntry>) this.items) {
                    Long timestamp = TimeUtils.box(entry.timestamp);
                    owner.recordEntry(entry, (StoreKey) Map$_EL.computeIfAbsent((Map) index.map, category, new SwitchFunction(index, 9)), timestamp);
                    owner.recordEntry(entry, (StoreKey) Map$_EL.computeIfAbsent((Map) index.map, entry.key, new SwitchFunction(index, 9)), timestamp);
                }
                owner.updates.onNext(owner.buckets);
            }
            break;
            default: {
                // Copying the items into a HashSet drops duplicates and gives the filters a set to
                // test membership against.
                HashSet<StoredEntry> incoming = new HashSet<>(this.items);
                // This key is a new object, but StoreKey compares by value, so it finds a bucket
                // created earlier for the same channel and ANY.
                StoreKey anyKey = new StoreKey(this.source, category);
                // Tracked entries that SetFilter selects against the incoming set are removed from
                // the ANY bucket first; then incoming entries accepted by TrackerFilter are
                // recorded under it.
                Collection$_EL.stream(this.owner.tracked).filter(new SetFilter(incoming, 1)).forEach(new EntryConsumer(this.owner, anyKey, 0));
                Collection$_EL.stream(incoming).filter(new TrackerFilter(this.owner, 2)).forEach(new EntryConsumer(this.owner, anyKey, 1));
                // tracked is swapped only after both passes, so the filters still see the previous
                // set while they run.
                owner.tracked = incoming;
                // The live buckets map itself is emitted, not a copy.
                owner.updates.onNext(owner.buckets);
            }
            break;
        }
    }
}
