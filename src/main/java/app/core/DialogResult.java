package app.core;

/**
 * How a dialog was closed; handed to dialog result callbacks.
 */
public interface DialogResult {
}
