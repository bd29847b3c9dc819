package buttons;

import app.core.DialogButton;

import dialogs.DialogAction;

/** An alert button and the action its tap runs. */
public final class ButtonAction {
    public final DialogAction action;
    public final DialogButton button;

    public ButtonAction(DialogAction action, DialogButton button) {
        this.action = action;
        this.button = button;
    }
}
