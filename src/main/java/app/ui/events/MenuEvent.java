package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for menu events, passing type and payload through.
 */
public final class MenuEvent
extends UiEvent {
    public MenuEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
