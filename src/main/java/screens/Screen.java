package screens;

import buttons.ButtonAction;

import dialogs.Dialog;

/** A screen that shows alerts and dialogs. */
public interface Screen {
    void showAlert(String title, String message, ButtonAction button);

    void showDialog(Dialog dialog);
}
