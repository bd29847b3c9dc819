package payments;

/** The outcome of a payment screen; value is what the screen gave back. */
public final class PaymentEvent {
    public final String value;

    public PaymentEvent(String value) {
        this.value = value;
    }
}
