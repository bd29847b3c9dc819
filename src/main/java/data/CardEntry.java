package data;

/** One answer record: its data and time to live in seconds (-1 when unknown). */
public final class CardEntry {
    public final int ttl;
    public final String value;

    public CardEntry(int ttl, String value) {
        this.ttl = ttl;
        this.value = value;
    }
}
