package app.host;

import app.permissions.LocationStatus;
import app.permissions.PermissionChecker;

/** The screen that asks for location: its permission state and the prompt that requests it. */
public abstract class ScreenHost {
    public Object permissionPrompt;

    public abstract PermissionChecker permissionChecker();

    public abstract LocationStatus locationStatus();
}
