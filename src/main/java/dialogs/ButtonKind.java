/*
 * Dialog button kinds; ButtonModel draws only PRIMARY in the primary style.
 */
package dialogs;

public enum ButtonKind {
    PRIMARY,
    SECONDARY,
    CANCEL,
    DESTRUCTIVE
}
