package model;

/** The key recent entries are filed under, and the label they are shown with. */
public final class EntryKey {
    public final String key;
    public final String label;

    public EntryKey(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
