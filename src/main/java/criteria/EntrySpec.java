package criteria;

/** Selects recent entries by key. */
public final class EntrySpec {
    public final String key;

    public EntrySpec(String key) {
        this.key = key;
    }
}
