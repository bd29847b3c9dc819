package command;

/** CheckoutScreen.render dispatches on the ordinal, so the order of the constants matters. */
public enum VerificationCommandType {
    UPDATE_COUNTER,
    SET_VERIFY_ENABLED,
    SHOW_CODE_ERROR
}
