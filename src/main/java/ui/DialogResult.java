package ui;

/** How a dialog was closed; handed to onDialogClosed. */
public interface DialogResult extends app.core.DialogResult {
}
