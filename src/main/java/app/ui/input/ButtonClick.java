package app.ui.input;

import app.ui.base.UiEvent;

/** A click on a button, with the value it carries. */
public final class ButtonClick implements UiEvent {
    public final TimeSyncButton button;
    public final Object payload;

    public ButtonClick(TimeSyncButton button, Object payload) {
        this.button = button;
        this.payload = payload;
    }
}
