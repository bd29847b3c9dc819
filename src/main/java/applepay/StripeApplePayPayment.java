package applepay;

import paymentevents.PaymentEvent;

/** A top-up paid with Apple Pay through Stripe; value comes from the response payload. */
public final class StripeApplePayPayment {
    public final PaymentEvent event;
    public String value;

    public StripeApplePayPayment(PaymentEvent event) {
        this.event = event;
    }
}
