package app.base;

import app.core.DialogView;

/**
 * Content of a dialog that builds its view when the dialog is shown.
 */
public interface DialogContent {
    DialogView createDialogView();
}
