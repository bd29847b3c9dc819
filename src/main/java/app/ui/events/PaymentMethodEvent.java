package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for payment method events, passing type and payload through.
 */
public final class PaymentMethodEvent
extends UiEvent {
    public PaymentMethodEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
