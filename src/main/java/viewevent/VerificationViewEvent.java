/*
 * Verification view events: set the code, allow confirming, flag a wrong code.
 */
package viewevent;

public enum VerificationViewEvent {
    SET_VERIFICATION_CODE,
    ALLOW_CONFIRM,
    SHOW_WRONG_VERIFICATION_CODE
}
