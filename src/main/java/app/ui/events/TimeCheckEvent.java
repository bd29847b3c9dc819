package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for time check events, passing type and payload through.
 */
public final class TimeCheckEvent
extends UiEvent {
    public TimeCheckEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
