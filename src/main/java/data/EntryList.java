package data;

import java.util.List;

/** The entries of a parsed answer; never empty. */
public final class EntryList {
    public final List<CardEntry> entries;

    public EntryList(List<CardEntry> entries) {
        this.entries = entries;
    }
}
