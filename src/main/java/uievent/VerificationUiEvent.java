/*
 * A verification screen event; its constructor accepts only VerificationEventType values.
 */
package uievent;

public final class VerificationUiEvent extends UiEvent {
    public VerificationUiEvent(VerificationEventType type, Object value) {
        super(type, value);
    }
}
