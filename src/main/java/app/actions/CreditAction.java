/*
 * Credit actions: exit, top up, transfer, or select one item.
 */
package app.actions;

public enum CreditAction {
    EXIT,
    TOP_UP,
    TRANSFER,
    SELECT_ITEM
}
