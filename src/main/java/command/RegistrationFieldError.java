package command;

/** CheckoutScreen.render dispatches on the ordinal, so the order of the constants matters. */
public enum RegistrationFieldError {
    PHONE_ERROR,
    PHONE_INVALID,
    NAME_INVALID,
    SURNAME_INVALID,
    EMAIL_ERROR,
    EMAIL_INVALID
}
