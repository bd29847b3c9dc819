/*
 * Verification screen actions: exit, or check the entered verification code.
 */
package action;

public enum VerificationAction {
    EXIT,
    CHECK_VERIFICATION_CODE;
}
