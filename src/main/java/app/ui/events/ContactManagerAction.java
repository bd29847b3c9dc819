/*
 * Two action constants of the contact manager: show progress and show a notification.
 */
package app.ui.events;

public enum ContactManagerAction {
    SHOW_PROGRESS,
    SHOW_CONTACT_MANAGER_NOTIFICATION
}
