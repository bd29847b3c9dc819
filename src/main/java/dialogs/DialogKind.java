/*
 * Only one dialog kind, ALERT, is defined.
 */
package dialogs;

public enum DialogKind {
    ALERT
}
