package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subclass that only forwards its two constructor arguments.
 */
public final class InviteEvent
extends UiEvent {
    public InviteEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
