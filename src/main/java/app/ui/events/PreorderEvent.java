package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for preorder events, passing type and payload through.
 */
public final class PreorderEvent
extends UiEvent {
    public PreorderEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
