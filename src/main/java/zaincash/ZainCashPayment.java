package zaincash;

import payment.PaymentEvent;

/**
 * A top-up paid through ZainCash. value is the payload's value that TopUpResponseMapper copies in;
 * redirectUrl is the page that WalletTopUpPresenter opens for the payment.
 */
public final class ZainCashPayment extends PaymentEvent {
    public final paymentevents.PaymentEvent event;
    public String value;
    public String redirectUrl;

    public ZainCashPayment(paymentevents.PaymentEvent event) {
        this.event = event;
    }
}
