package app.host;

import app.permissions.LocationStatus;
import app.permissions.PermissionChecker;

/**
 * The host of the screens: the location permission state and the prompt that requests it, and the
 * side menu.
 */
public abstract class ScreenHost {
    public Object permissionPrompt;

    public abstract PermissionChecker permissionChecker();

    /** The device's location status; set by the host. */
    public LocationStatus locationStatus;

    public LocationStatus locationStatus() {
        return locationStatus;
    }

    /** Opens the app's side menu over the screen. */
    public abstract void openMenu();
}
