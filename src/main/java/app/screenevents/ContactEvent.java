/*
 * Contact screen event: a ContactEventType and its payload, handed to UiEvent.
 */
package app.screenevents;

import app.ui.UiEvent;

public final class ContactEvent extends UiEvent {
    public ContactEvent(ContactEventType type, Object payload) {
        super(type, payload);
    }
}
