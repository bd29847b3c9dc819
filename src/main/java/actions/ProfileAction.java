/*
 * Profile screen actions: save, open app settings, obtain an image, or delete it.
 */
package actions;

public enum ProfileAction {
    SAVE,
    GOTO_APP_SETTINGS,
    OBTAIN_IMAGE,
    DELETE_IMAGE;
}
