/*
 * Amount view events: set currency, show card, rejected error, show progress.
 */
package app.amount;

public enum AmountViewEvent {
    SET_CURRENCY,
    SHOW_CARD,
    SHOW_ERROR_REJECTED,
    SHOW_PROGRESS
}
