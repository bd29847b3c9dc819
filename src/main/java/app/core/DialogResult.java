package app.core;

/**
 * How a dialog was closed, given as the dialog it came from; handed to dialog result callbacks.
 */
public interface DialogResult extends DialogView {
}
