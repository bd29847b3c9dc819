package app.theme;

import events.UiEvent;

/** A debug menu entry picked, with its value if it has one yet. */
public final class DebugMenuEvent extends UiEvent {
    public DebugMenuEvent(DebugOption option, Object value) {
        super(option, value);
    }
}
