/*
 * A UI event typed by ConfirmationAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class ConfirmationEvent extends UiEvent {
    public ConfirmationEvent(ConfirmationAction type, Object payload) {
        super(type, payload);
    }
}
