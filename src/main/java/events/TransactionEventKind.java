/*
 * The kinds of TransactionEvent, which keeps its kind both in its own field and as UiEvent's type.
 */
package events;

public enum TransactionEventKind {
    REFRESH,
    OPEN_TRANSACTION,
    LOAD_PREVIOUS_PAGE
}
