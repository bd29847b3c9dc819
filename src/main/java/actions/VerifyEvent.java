/*
 * A UI event typed by VerifyAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class VerifyEvent extends UiEvent {
    public VerifyEvent(VerifyAction type, Object payload) {
        super(type, payload);
    }
}
