/*
 * Order details event: an OrderDetailsEventType and its payload, handed to UiEvent.
 */
package app.screenevents;

import app.ui.UiEvent;

public final class OrderDetailsEvent extends UiEvent {
    public OrderDetailsEvent(OrderDetailsEventType type, Object payload) {
        super(type, payload);
    }
}
