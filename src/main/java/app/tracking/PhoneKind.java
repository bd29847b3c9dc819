package app.tracking;

/** Which phone number a phone code is picked for. */
public enum PhoneKind {
    USER,
    EMERGENCY
}
