/*
 * Enum with the single constant ENABLE_EDIT, whose ordinal is 0.
 */
package events;

public enum ProfileAction {
    ENABLE_EDIT
}
