package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for recipient search events, passing type and payload through.
 */
public final class RecipientSearchEvent
extends UiEvent {
    public RecipientSearchEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
