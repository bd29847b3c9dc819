package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype whose type and payload go straight to UiEvent.
 */
public final class BalanceEvent
extends UiEvent {
    public BalanceEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
