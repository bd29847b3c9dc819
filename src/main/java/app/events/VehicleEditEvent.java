/*
 * Vehicle edit screen event pairing a VehicleEditEventType with a payload.
 */
package app.events;

import app.ui.UiEvent;

public class VehicleEditEvent extends UiEvent {
    public VehicleEditEvent(VehicleEditEventType type, Object payload) {
        super(type, payload);
    }
}
