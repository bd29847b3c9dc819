package app.permissions;

/** Requests runtime permissions for a screen; status codes as in PermissionChecker. */
public interface PermissionManager {
    int status(PermissionType type);

    void request(PermissionType type, Runnable onResult);

    /** onBlocked may be null. */
    void requestAndRun(PermissionType type, Runnable onGranted, Runnable onBlocked, Runnable onDenied);
}
