package dialogs;

import alert.DialogConfig;

import ui.DialogHost;

/** Shows a one-button dialog on the host. */
public final class DialogPresenter {
    private DialogPresenter() {
    }

    public static void show(String title, Object message, DialogConfig config, DialogHost host) {
        host.showAlert(title, message, config);
    }
}
