package app.ui.events;

/**
 * Onboarding actions: set the mode, show progress, notify about a contact manager.
 */
public enum OnboardingAction {
    SET_ONBOARDING_MODE,
    SHOW_PROGRESS,
    SHOW_CONTACT_MANAGER_NOTIFICATION;

}
