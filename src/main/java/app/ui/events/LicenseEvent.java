package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for license events, passing type and payload through.
 */
public final class LicenseEvent
extends UiEvent {
    public LicenseEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
