/*
 * A UI event typed by PinAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class PinEvent extends UiEvent {
    public PinEvent(PinAction type, Object payload) {
        super(type, payload);
    }
}
