package app.ui.events;

import ui.UiEvent;

/**
 * UiEvent subtype for channel events, passing type and payload through.
 */
public final class ChannelsEvent
extends UiEvent {
    public ChannelsEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
