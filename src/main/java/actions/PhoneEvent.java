/*
 * A UI event typed by PhoneAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class PhoneEvent extends UiEvent {
    public PhoneEvent(PhoneAction type, Object payload) {
        super(type, payload);
    }
}
