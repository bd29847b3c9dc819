package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for orders events, passing type and payload through.
 */
public final class OrdersEvent
extends UiEvent {
    public OrdersEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
