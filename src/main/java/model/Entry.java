package model;

import messaging.TimedEntry;

/** A recent entry: a value under a key and label, kept until time (its expiry). */
public final class Entry extends TimedEntry {
    public final EntryContext context;
    public final String key;
    public final String value;
    public final String label;

    public Entry(EntryContext context, String key, String value, String label, long expiresAt) {
        super(expiresAt);
        this.context = context;
        this.key = key;
        this.value = value;
        this.label = label;
    }
}
