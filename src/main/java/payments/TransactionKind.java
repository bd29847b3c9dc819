package payments;

/** How a balance transaction is shown: money in, a fine, or a payment. */
public enum TransactionKind {
    TOP_UP,
    FINE,
    PAYMENT;
}
