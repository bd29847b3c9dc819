/*
 * Seven document commands, declared in a fixed ordinal order.
 */
package docs;

public enum DocumentCommand {
    SHOW_DOCUMENTS,
    SHOW_BACK_AS_CROSS,
    SET_EDIT_MODE,
    SET_SAVE_MODE,
    ENABLE_SAVE,
    CONFIRM_LOGOUT,
    CUSTOM
}
