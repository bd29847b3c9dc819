package app.ui.events;

/**
 * Transactions screen actions: progress, currency, transactions list.
 */
public enum TransactionsAction {
    SHOW_PROGRESS,
    SET_CURRENCY,
    SHOW_TRANSACTIONS;

}
