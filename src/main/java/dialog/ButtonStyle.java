/*
 * The two styles a DialogButton can be drawn in.
 */
package dialog;

public enum ButtonStyle {
    PRIMARY,
    SECONDARY
}
