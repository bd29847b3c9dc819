package actions;

import dialog.DialogButton;

/** A dialog button and the callback its tap runs. */
public final class DialogAction {
    public final Object callback;
    public final DialogButton button;

    public DialogAction(Object callback, DialogButton button) {
        this.callback = callback;
        this.button = button;
    }
}
