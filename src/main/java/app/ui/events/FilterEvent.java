package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for filter events, passing type and payload through.
 */
public final class FilterEvent
extends UiEvent {
    public FilterEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
