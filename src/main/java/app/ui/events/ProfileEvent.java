package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for profile events, passing type and payload through.
 */
public final class ProfileEvent
extends UiEvent {
    public ProfileEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
