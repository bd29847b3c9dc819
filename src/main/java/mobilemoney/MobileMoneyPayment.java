package mobilemoney;

import payment.PaymentEvent;

/** A top-up paid by mobile money (MTN, M-Pesa); the driver confirms it at redirectUrl. */
public final class MobileMoneyPayment extends PaymentEvent {
    public String redirectUrl;
}
