package alerts;

import actions.DialogAction;

import widget.DialogHost;

/** Shows an error with a title (null for none), a message and one button. */
public final class ErrorDialogs {
    private ErrorDialogs() {
    }

    public static void show(String title, String message, DialogAction action, DialogHost host) {
        host.showAlert(title, message, action);
    }
}
