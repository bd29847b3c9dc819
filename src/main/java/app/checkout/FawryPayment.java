package app.checkout;

import app.wallet.PaymentEvent;

/**
 * A top-up paid through Fawry; the driver finishes it at redirectUrl.
 */
public final class FawryPayment extends PaymentEvent {
    public String redirectUrl;
}
