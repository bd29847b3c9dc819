package ui;

/** Hears what the user picks in a popup. */
public interface PopupCallback {
}
