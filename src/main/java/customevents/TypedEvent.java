package customevents;

import ui.UiEvent;

/** Wraps a feature's own event under a generic kind. */
public final class TypedEvent extends UiEvent {
    public TypedEvent(EventKind type, Object payload) {
        super(type, payload);
    }
}
