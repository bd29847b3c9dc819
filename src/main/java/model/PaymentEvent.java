package model;

/**
 * A wallet payment event; the amount is split into major and minor units. It is the top-up
 * payment (app.wallet.PaymentEvent) that EventMapper casts the server's payments to.
 */
public class PaymentEvent extends app.wallet.PaymentEvent {
    public Long amountMajor;
    public Long amountMinor;
}
