/*
 * A UI event typed by SignupAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class SignupEvent extends UiEvent {
    public SignupEvent(SignupAction type, Object payload) {
        super(type, payload);
    }
}
