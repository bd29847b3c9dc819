package orders;

/** A contact note of an order; value is the phone to call. */
public final class OrderNote {
    public final String value;

    public OrderNote(String value) {
        this.value = value;
    }
}
