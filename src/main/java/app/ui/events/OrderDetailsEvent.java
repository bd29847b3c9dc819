package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for order detail events, passing type and payload through.
 */
public final class OrderDetailsEvent
extends UiEvent {
    public OrderDetailsEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
