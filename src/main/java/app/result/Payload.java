package app.result;

/**
 * A result carrying one value, which may be null.
 */
public final class Payload {
    public final Object value;

    public Payload(Object value) {
        this.value = value;
    }
}
