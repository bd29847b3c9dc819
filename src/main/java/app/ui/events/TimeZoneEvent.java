package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for timezone events, passing type and payload through.
 */
public final class TimeZoneEvent
extends UiEvent {
    public TimeZoneEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
