package alerts;

import buttons.ActionButton;
import buttons.ButtonAction;

import fields.DialogHost;

import screens.Screen;

/** Shows an alert with a title (null for none), a message and one button. */
public final class Alerts {
    private Alerts() {
    }

    public static void show(String title, String message, ButtonAction button, Screen host) {
        host.showAlert(title, message, button);
    }

    public static void show(String title, String message, ActionButton button, DialogHost host) {
        host.showAlert(title, message, button);
    }
}
