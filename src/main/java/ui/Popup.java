package ui;

/** A popup a screen shows. */
public interface Popup {
}
