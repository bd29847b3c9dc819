/*
 * Same constant names as CodeButtonState, but a separate type, so their values never compare
 * equal.
 */
package codestate;

public enum DisplayButtonState {
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE
}
