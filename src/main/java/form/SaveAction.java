/*
 * The form action that enables saving; it has one value.
 */
package form;

public enum SaveAction {
    ENABLE_SAVE
}
