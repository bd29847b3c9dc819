/*
 * Two button styles, primary and secondary, used by ButtonSpec and DialogButton.
 */
package app.core;

public enum ButtonStyle {
    PRIMARY,
    SECONDARY
}
