package app.dialogs;

import app.dialogs.actions.DialogAction;
import app.widgets.DialogHost;

/** Shows an alert with a title, a message and one button. */
public final class Dialogs {
    private Dialogs() {
    }

    public static void show(String title, String message, DialogAction action, DialogHost host) {
        host.showAlert(title, message, action);
    }
}
