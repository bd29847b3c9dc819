package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for photo events, passing type and payload through.
 */
public final class PhotoEvent
extends UiEvent {
    public PhotoEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
