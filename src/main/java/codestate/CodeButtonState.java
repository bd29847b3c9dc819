/*
 * Two button states; ordinals follow declaration order, starting at 0.
 */
package codestate;

public enum CodeButtonState {
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE
}
