package ui;

/** How a dialog button is drawn. */
public enum ButtonStyle {
    PRIMARY,
    SECONDARY
}
