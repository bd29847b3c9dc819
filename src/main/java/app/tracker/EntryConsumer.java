/*
 * Applies one StoredEntry change to an EventStore under a fixed StoreKey. Kind 0 removes the entry
 * from the list stored under its timestamp, and any other kind records it through the store's
 * recordEntry.
 */
package app.tracker;

import app.store.StoredEntry;

import app.util.TimeUtils;

import java.util.List;
import java.util.TreeMap;
import java.util.function.Consumer;

public final class EntryConsumer implements Consumer {

    public final int kind;
    public final EventStore owner;
    public final StoreKey key;

    public EntryConsumer(EventStore owner, StoreKey key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        StoredEntry entry = (StoredEntry) obj;
        switch (kind) {
            case 0: {
                Long timestamp = TimeUtils.box(entry.timestamp);
                TreeMap<Long, List<StoredEntry>> bucket =
                        (TreeMap<Long, List<StoredEntry>>) owner.buckets.get(key);
                // If there is no bucket or no list for this timestamp, there is nothing to remove.
                // A list emptied by removal stays in the TreeMap under its timestamp.
                if (bucket != null) {
                    List<StoredEntry> list = bucket.get(timestamp);
                    if (list != null) list.remove(entry);
                }
            }
            break;
            default:
                // Recording goes through recordEntry and not straight into the map, so the
                // latest-entry check and the removals emission run too.
                owner.recordEntry(
                        entry,
                        key,
                        TimeUtils.box(entry.timestamp));
        }
    }
}
