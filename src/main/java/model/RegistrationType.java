package model;

/**
 * Which contact form the checkout screen shows. Only REGISTRATION (ordinal 4) and
 * ALTERNATIVE_REGISTRATION (ordinal 6) have a title; CheckoutScreen switches on the ordinals.
 */
public enum RegistrationType {
    LOGIN,
    PHONE_CHANGE,
    EMAIL_CHANGE,
    VERIFICATION,
    REGISTRATION,
    PROFILE_EDIT,
    ALTERNATIVE_REGISTRATION
}
