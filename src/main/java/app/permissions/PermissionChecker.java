package app.permissions;

/**
 * Checks and requests runtime permissions. status gives a state code, where 1 is granted and 4
 * means the user asked not to be asked again.
 */
public interface PermissionChecker {
    boolean hasLocationPermission();

    int status(PermissionType type);

    void request(PermissionType type, Runnable onGranted, Runnable onDenied, Runnable onBlocked);
}
