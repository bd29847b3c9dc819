package app.ui;

import app.core.DialogView;

/** Builds the dialog to show. */
public interface DialogFactory {
    DialogView createState();
}
