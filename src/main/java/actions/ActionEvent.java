package actions;

import ui.UiEvent;

/** A screen event of an ActionType, with an optional payload. */
public final class ActionEvent extends UiEvent {
    public ActionEvent(ActionType type, Object payload) {
        super(type, payload);
    }
}
