/*
 * Display-code screen actions: exit, copy the code, or regenerate it.
 */
package actions;

public enum DisplayCodeAction {
    EXIT,
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE;
}
