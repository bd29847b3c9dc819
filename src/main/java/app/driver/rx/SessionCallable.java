/*
 * Builds one cache entry from a request and adds it to the owner's registry list for its key,
 * returning the entry.
 */
package app.driver.rx;

import java.util.List;
import java.util.concurrent.Callable;

import app.chat.state.ChatFactory;
import messaging.EntryRegistry;

import model.Entry;
import model.EntryContext;
import model.EntryKey;
import model.EntryRequest;

public final class SessionCallable implements Callable {
    public final RecentEntryStore owner;
    public final EntryRequest request;
    public final long baseTime;
    public final EntryContext context;
    public final EntryKey identity;

    public SessionCallable(
        long baseTime,
        RecentEntryStore tasks,
        EntryRequest request,
        EntryKey identity,
        EntryContext context
    ) {
        this.owner = tasks;
        this.request = request;
        this.baseTime = baseTime;
        this.context = context;
        this.identity = identity;
    }
    @Override
    public final Object call() {
        RecentEntryStore store = this.owner;
        EntryRequest request = this.request;
        int lifetime = request.lifetimeMillis;
        long duration;
        // A negative lifetime counts as unbounded before the clamp below. Worked values: -1
        // becomes Long.MAX_VALUE and then 1,200,000; 60,000 rises to 180,000; 300,000 stays.
        if (lifetime >= 0) {
            duration = lifetime;
        } else {
            duration = Long.MAX_VALUE;
        }

        // Keep the lifetime between three and twenty minutes.
        if (duration < 180000L) {
            duration = 180000L;
        } else if (duration > 1200000L) {
            duration = 1200000L;
        }

        // Expiry counts from baseTime, not from when call() runs: a base of 1,000,000 with a
        // 300,000 lifetime expires at 1,300,000.
        long expiresAt = this.baseTime + duration;
        String key = this.identity.key;
        String label = this.identity.label;
        String value = request.value;
        Entry entry = new Entry(this.context, key, value, label, expiresAt);
        EntryRegistry registry = store.cache;
        // Added under the map's lock, so a lookup that drops an emptied list cannot drop this entry.
        registry.entries.compute(key, (k, list) -> {
            // A key with no list yet gets a new one from ChatFactory(5).
            List entries = list != null ? (List) list : (List) new ChatFactory(5).apply(k);
            entries.add(entry);
            return entries;
        });
        // The returned entry is the same instance that was added to the registry.
        return entry;
    }
}
