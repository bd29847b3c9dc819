/*
 * Order list event: an OrderListEventType and its payload, handed to UiEvent.
 */
package app.screenevents;

import app.ui.UiEvent;

public final class OrderListEvent extends UiEvent {
    public OrderListEvent(OrderListEventType type, Object payload) {
        super(type, payload);
    }
}
