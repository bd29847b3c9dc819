package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for contact events, passing type and payload through.
 */
public final class ContactEvent
extends UiEvent {
    public ContactEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
