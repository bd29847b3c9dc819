package app.messages;

/** A log message that is put into words only when the logger renders it. */
public final class LazyMessage {
    public final int kind;

    public final Object first;

    public final Object second;

    public LazyMessage(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        // Kind 2: the percentage cap of the modifiers (first) is in another currency than the
        // price (second).
        return "Percentage cap currency differs from price currency " + second + ": " + first;
    }
}
