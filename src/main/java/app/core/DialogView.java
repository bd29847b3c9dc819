package app.core;

/**
 * A shown dialog; button events report the dialog they came from.
 */
public interface DialogView {
}
