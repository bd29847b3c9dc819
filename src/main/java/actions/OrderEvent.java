/*
 * A UI event typed by OrderAction, with an optional payload.
 */
package actions;

import ui.UiEvent;

public final class OrderEvent extends UiEvent {
    public OrderEvent(OrderAction type, Object payload) {
        super(type, payload);
    }
}
