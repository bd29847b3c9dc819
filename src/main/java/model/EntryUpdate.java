package model;

import java.util.List;

/** A page of history entries to show. */
public final class EntryUpdate {
    public final List entries;

    public EntryUpdate(List entries) {
        this.entries = entries;
    }
}
