package app.widgets;

import app.dialogs.actions.DialogAction;

/** Shows alerts for a screen. */
public interface DialogHost {
    void showAlert(String title, String message, DialogAction action);
}
