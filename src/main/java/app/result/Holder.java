package app.result;

/**
 * A result carrying one value, which may be null.
 */
public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
