/*
 * The edit form's action that enables saving; it has one value.
 */
package forms;

public enum EditAction {
    ENABLE_SAVE
}
