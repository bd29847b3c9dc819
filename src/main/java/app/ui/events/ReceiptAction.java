package app.ui.events;

/**
 * Receipt actions: change cost, set total, receipt, paid.
 */
public enum ReceiptAction {
    CHANGE_COST,
    SET_TOTAL,
    RECEIPT,
    PAID;

}
