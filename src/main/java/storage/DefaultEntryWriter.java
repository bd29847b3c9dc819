package storage;

import java.util.HashMap;

import payload.EntryPayload;

/** Keeps the entries written to it by key, each with its value, timeout and payload. */
public final class DefaultEntryWriter {
    public final HashMap<String, Entry> entries = new HashMap<>();

    public void write(String key, String value, long timeout, EntryPayload payload) {
        entries.put(key, new Entry(value, timeout, payload));
    }

    public static final class Entry {
        public final String value;
        public final long timeout;
        public final EntryPayload payload;

        public Entry(String value, long timeout, EntryPayload payload) {
            this.value = value;
            this.timeout = timeout;
            this.payload = payload;
        }
    }
}
