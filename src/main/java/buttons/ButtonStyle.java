/*
 * Visual weight of a button: either PRIMARY or SECONDARY.
 */
package buttons;

public enum ButtonStyle {
    PRIMARY,
    SECONDARY
}
