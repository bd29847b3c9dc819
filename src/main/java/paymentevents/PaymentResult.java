package paymentevents;

/** The server's answer to a wallet top-up. */
public final class PaymentResult {
    public final PaymentEvent event;

    public PaymentResult(PaymentEvent event) {
        this.event = event;
    }
}
