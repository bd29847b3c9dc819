package app.preorders;

import app.ui.state.UiEvent;

public final class PreordersEvent extends UiEvent {
    public PreordersEvent(PreordersEventType type, Object payload) {
        super(type, payload);
    }
}
