/*
 * A UI event typed by LoginAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class LoginEvent extends UiEvent {
    public LoginEvent(LoginAction type, Object payload) {
        super(type, payload);
    }
}
