package app.wallet;

/** A transaction paid offline. */
public final class OfflinePayment extends Transaction {
}
