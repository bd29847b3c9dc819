package transactions;

/** What a wallet transaction was, as the transaction list shows it. */
public enum TransactionType {
    PAYMENT,
    TOP_UP,
    FINE,
    AUTHORIZATION
}
