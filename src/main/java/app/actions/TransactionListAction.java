/*
 * Transaction list actions: exit, open one transaction's details, or show more.
 */
package app.actions;

public enum TransactionListAction {
    EXIT,
    SHOW_TRANSACTION_DETAILS,
    SHOW_MORE
}
