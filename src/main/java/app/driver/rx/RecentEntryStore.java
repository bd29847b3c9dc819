/*
 * Answers recent-entry queries from a shared RecentEntryCache keyed by spec.key. Before each
 * lookup, findRecent prunes that key's entries with a TimestampPredicate built from the current
 * clock time. It removes the key entirely if its list ends up empty. It then copies the entries
 * that match both the layout and the spec into a new list.
 */
package app.driver.rx;

import app.chat.state.RecentEntryCache;
import app.chat.state.TimestampPredicate;
import app.util.Clock;
import criteria.EntryLayout;
import criteria.EntrySpec;
import filters.EntryMatchPredicate;
import j$.util.Collection$_EL;
import j$.util.Map$_EL;
import j$.util.concurrent.ConcurrentHashMap;
import j$.util.stream.Collectors;
import logging.Logger;
import lookup.RecentEntryLookup;
import repository.RecentEntryConfig;
import repository.RecentEntryRepository;
import repository.RecentEntrySettings;

import java.util.Collections;
import java.util.List;

public final class RecentEntryStore implements RecentEntryLookup {
    public final Logger log = Logger.forClass(RecentEntryStore.class);

    public final RecentEntryConfig config;
    public final RecentEntrySettings settings;
    public final RecentEntryRepository store;
    public final RecentEntryCache cache;
    public final Clock clock;

    public RecentEntryStore(RecentEntryConfig config, RecentEntrySettings settings, RecentEntryRepository store, RecentEntryCache cache, Clock clock) {
        this.config = config;
        this.settings = settings;
        this.store = store;
        this.cache = cache;
        this.clock = clock;
    }

    @Override
    public final List findRecent(EntrySpec spec, EntryLayout layout) {
        // The time is read once, so every entry is pruned against the same instant.
        long now = clock.now();

        // Drop outdated entries for this key before querying.
        RecentEntryCache indexHolder = this.cache;
        ConcurrentHashMap cache = indexHolder.entries;
        List entries = (List) cache.get(spec.key);
        // If the key has no list there is nothing to prune, and the lookup below returns an empty
        // result.
        if (entries != null) {
            Collection$_EL.removeIf(entries, new TimestampPredicate(0, now));
            if (entries.isEmpty()) {
                // computeIfPresent checks emptiness again as it updates. Returning null removes
                // the key only if the list is still empty at that moment, so an entry added
                // between the two checks keeps the key.
                cache.computeIfPresent(spec.key, (k, v) -> ((List) v).isEmpty() ? null : v);
            }
        }

        // The map is read again after the pruning step, and a removed key falls back to an empty
        // list. The layout filter runs before the spec filter. The collector builds a new list, so
        // callers do not hold the cache's own list.
        return (List)Collection$_EL.stream((List)Map$_EL.getOrDefault(indexHolder.entries, spec.key, Collections.emptyList()))
                .filter(new EntryMatchPredicate(layout, 3)).filter(new EntryMatchPredicate(spec, 4)).collect(Collectors.toList());
    }
}
