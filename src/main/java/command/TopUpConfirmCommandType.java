package command;

/** CheckoutScreen.render dispatches on the ordinal, so the order of the constants matters. */
public enum TopUpConfirmCommandType {
    SHOW_DETAILS,
    SET_CONFIRM_ENABLED,
    SHOW_CODE_DIALOG,
    SHOW_LOADING,
    SHOW_ERROR,
    SCHEDULE_CALLBACK,
    SHOW_ATTENTION
}
