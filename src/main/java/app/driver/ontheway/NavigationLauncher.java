package app.driver.ontheway;

/**
 * Opens a navigation app; the dialog action of the navigation chooser is one.
 */
public interface NavigationLauncher {
}
