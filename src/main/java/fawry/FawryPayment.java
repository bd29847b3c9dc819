package fawry;

import payment.PaymentEvent;

/**
 * A top-up paid through Fawry. value is the payload's value that TopUpResponseMapper copies in;
 * redirectUrl is the page that WalletTopUpPresenter opens for the payment.
 */
public final class FawryPayment extends PaymentEvent {
    public final paymentevents.PaymentEvent event;
    public String value;
    public String redirectUrl;

    public FawryPayment(paymentevents.PaymentEvent event) {
        this.event = event;
    }
}
