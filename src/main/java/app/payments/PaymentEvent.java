package app.payments;

/** A payment update; reference identifies the payment it belongs to. */
public final class PaymentEvent {
    public final String reference;

    public PaymentEvent(String reference) {
        this.reference = reference;
    }
}
