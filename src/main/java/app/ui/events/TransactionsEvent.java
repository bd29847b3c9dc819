package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for transaction events, passing type and payload through.
 */
public final class TransactionsEvent
extends UiEvent {
    public TransactionsEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
