package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subclass that only forwards its two constructor arguments; the actions are enum
 * constants.
 */
public final class InviteEvent
extends UiEvent {
    public InviteEvent(InviteAction type, Object payload) {
        super((Enum) type, payload);
    }
}
