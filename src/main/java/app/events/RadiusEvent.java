/*
 * Working radius screen event pairing a RadiusEventType with an untyped payload.
 */
package app.events;

import app.ui.UiEvent;

public final class RadiusEvent extends UiEvent {
    public RadiusEvent(RadiusEventType type, Object payload) {
        super(type, payload);
    }
}
