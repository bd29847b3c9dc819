package app.ui.events;

/**
 * Contact screen actions: set active, contact button, progress.
 */
public enum ContactAction {
    SET_ACTIVE,
    SHOW_CONTACT_BUTTON,
    SHOW_PROGRESS;

}
