package command;

/** CheckoutScreen.render dispatches on the ordinal, so the order of the constants matters. */
public enum ContactFieldError {
    PHONE_ERROR,
    PHONE_INVALID,
    EMAIL_ERROR,
    EMAIL_INVALID
}
