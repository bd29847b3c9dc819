package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for subscription events, passing type and payload through.
 */
public final class SubscriptionEvent
extends UiEvent {
    public SubscriptionEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
