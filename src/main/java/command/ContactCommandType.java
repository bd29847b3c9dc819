package command;

/** CheckoutScreen.render dispatches on the ordinal, so the order of the constants matters. */
public enum ContactCommandType {
    SHOW_TITLE,
    SHOW_REGION,
    SET_NATIONAL_NUMBER,
    SET_EMAIL,
    SHOW_FIELD_ERROR,
    SHOW_LOADING,
    SHOW_ERROR
}
