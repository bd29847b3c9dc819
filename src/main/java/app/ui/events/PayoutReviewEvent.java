package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for payout review events, passing type and payload through.
 */
public final class PayoutReviewEvent
extends UiEvent {
    public PayoutReviewEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
