/*
 * Pairs a message with its category and time; equality and hash both cover all three fields, so
 * two entries match only when the message, the category and the timestamp all agree.
 */
package app.store;

import app.messages.Message;
import java.util.Objects;

/** A message kept by the event store under its category and time. */
public final class StoredEntry {
    public final Message item;
    public final Category key;
    public final long timestamp;

    public StoredEntry(Message item, Category key, long timestamp) {
        this.item = item;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StoredEntry)) {
            return false;
        }
        StoredEntry other = (StoredEntry) o;
        // Category is an enum, so == compares constants exactly; Objects.equals lets a null item
        // equal only another null item.
        return timestamp == other.timestamp && key == other.key && Objects.equals(item, other.item);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item, key, timestamp);
    }
}
