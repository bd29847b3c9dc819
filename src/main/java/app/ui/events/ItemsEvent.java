package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for items events, passing type and payload through.
 */
public final class ItemsEvent
extends UiEvent {
    public ItemsEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
