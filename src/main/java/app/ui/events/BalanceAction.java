package app.ui.events;

/**
 * Kinds of balance screen action, listed as enum constants.
 */
public enum BalanceAction {
    SET_BALANCE,
    SET_ITEMS,
    SHOW_TRANSFER_ACTION,
    SHOW_ADD_CREDIT_IN_OFFICE_NOTIFICATION,
    SHOW_SUCCESSFUL_TOP_UP_MESSAGE;

}
