/*
 * A screen event that hands its enum type and payload unchanged to ui.UiEvent.
 */
package app.ui.events;

import ui.UiEvent;

public final class BookingEvent
extends UiEvent {
    public BookingEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
