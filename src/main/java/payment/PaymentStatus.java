package payment;

/**
 * The state of a top-up payment. WalletTopUpPresenter routes on the ordinals: 0 done, 2 rejected,
 * 4 waiting for the wallet, 7 waiting for the user's action.
 */
public enum PaymentStatus {
    SUCCEEDED,
    CREATED,
    REJECTED,
    CANCELLED,
    PROCESSING,
    EXPIRED,
    REFUNDED,
    ACTION_REQUIRED;
}
