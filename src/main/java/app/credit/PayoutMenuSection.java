/*
 * Names the balance menu sections that PayoutStateConsumer builds, in menu order.
 */
package app.credit;

public enum PayoutMenuSection {
    PAYMENT_METHODS,
    PAYOUT,
    PAYOUT_STRIPE,
    TRANSACTION_HISTORY,
    TRANSFER
}
