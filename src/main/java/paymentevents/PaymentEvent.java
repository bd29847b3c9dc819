package paymentevents;

/** A top-up payment as the server reports it; responseData is the provider payload, if any. */
public final class PaymentEvent {
    public final byte[] responseData;

    public PaymentEvent(byte[] responseData) {
        this.responseData = responseData;
    }
}
