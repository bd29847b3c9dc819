/*
 * The types of verification screen events, carried by VerificationUiEvent.
 */
package uievent;

public enum VerificationEventType {
    CLOSE,
    CONFIRM,
    CODE_CHANGED,
    RESEND
}
