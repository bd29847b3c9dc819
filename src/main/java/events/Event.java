/*
 * A UiEvent whose type must be an EventType, with the payload passed through unchanged.
 */
package events;

import ui.UiEvent;

public final class Event extends UiEvent {
    public Event(EventType type, Object payload) {
        super(type, payload);
    }
}
