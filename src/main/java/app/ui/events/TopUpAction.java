package app.ui.events;

/**
 * Top-up actions: set type, set currency, set amount.
 */
public enum TopUpAction {
    SET_TYPE,
    SET_CURRENCY,
    SET_AMOUNT;

}
