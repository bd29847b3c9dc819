package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for time set events, passing type and payload through.
 */
public final class TimeSetEvent
extends UiEvent {
    public TimeSetEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
