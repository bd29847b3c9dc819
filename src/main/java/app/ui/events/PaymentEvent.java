package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for payment events, passing type and payload through.
 */
public final class PaymentEvent
extends UiEvent {
    public PaymentEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
