package model;

/** How the server verifies a phone number; ResultMapper switches on the ordinals. */
public enum PhoneVerificationType {
    UNKNOWN,
    SMS,
    MISSED_CALL
}
