package app.ui.events;

import app.ui.UiEvent;

/**
 * Subtype of app.ui.UiEvent for vehicle events, passing type and payload through.
 */
public final class VehicleEvent
extends UiEvent {
    public VehicleEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
