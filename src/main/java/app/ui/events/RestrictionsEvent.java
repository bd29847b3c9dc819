package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for restriction events, passing type and payload through.
 */
public final class RestrictionsEvent
extends UiEvent {
    public RestrictionsEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
