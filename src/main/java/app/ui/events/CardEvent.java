package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for card events, passing type and payload unchanged.
 */
public final class CardEvent
extends UiEvent {
    public CardEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
