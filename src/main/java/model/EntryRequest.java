package model;

/** A recent entry from the server: its value and lifetime in ms (negative: unlimited). */
public final class EntryRequest {
    public final String value;
    public final int lifetimeMillis;

    public EntryRequest(String value, int lifetimeMillis) {
        this.value = value;
        this.lifetimeMillis = lifetimeMillis;
    }
}
