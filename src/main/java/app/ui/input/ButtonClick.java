package app.ui.input;

import app.ui.base.UiEvent;

/** A click on a button, with the value it carries. */
public final class ButtonClick extends ui.UiEvent implements UiEvent {
    public final TimeSyncButton button;

    public ButtonClick(TimeSyncButton button, Object payload) {
        super(button, payload);
        this.button = button;
    }
}
