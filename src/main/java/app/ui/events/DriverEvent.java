package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for driver events, passing type and payload through.
 */
public final class DriverEvent
extends UiEvent {
    public DriverEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
