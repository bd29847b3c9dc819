package app.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks the activity that hosts a screen for the screen's runtime permissions; the activity hands
 * the system's answer back (answer). Status 1 is granted, as the screens read it.
 */
public final class ActivityPermissions implements PermissionManager, app.cache.CacheHolder.Permissions {
    public static final int REQUEST_CODE = 2;

    private final Activity activity;
    /** What runs on the answer to the request in progress: granted, blocked (may be null), denied. */
    private Runnable[] pending;

    public ActivityPermissions(Activity activity) {
        this.activity = activity;
    }

    private static String name(PermissionType type) {
        switch (type) {
            case CAMERA:
                return Manifest.permission.CAMERA;
            case GALLERY:
                return Manifest.permission.READ_MEDIA_IMAGES;
            case CALL_PHONE:
                return Manifest.permission.CALL_PHONE;
            default:
                return Manifest.permission.ACCESS_FINE_LOCATION;
        }
    }

    @Override
    public int status(PermissionType type) {
        return activity.checkSelfPermission(name(type)) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
    }

    @Override
    public void request(PermissionType type, Runnable onResult) {
        requestAndRun(type, onResult, onResult, onResult);
    }

    /** As the screens' context (CacheHolder) asks it. */
    @Override
    public void request(PermissionType type, Runnable onGranted, Runnable onBlocked, Runnable onDenied) {
        requestAndRun(type, onGranted, onBlocked, onDenied);
    }

    @Override
    public void requestAndRun(PermissionType type, Runnable onGranted, Runnable onBlocked, Runnable onDenied) {
        if (status(type) == 1) {
            onGranted.run();
            return;
        }
        pending = new Runnable[] {onGranted, onBlocked, onDenied};
        activity.requestPermissions(new String[] {name(type)}, REQUEST_CODE);
    }

    /** The system's answer: granted, refused for good (no rationale to show any more) or refused. */
    public void answer(String[] permissions, int[] results) {
        Runnable[] outcome = pending;
        pending = null;
        if (outcome == null) {
            return;
        }
        boolean granted = results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED;
        boolean blocked = !granted && permissions.length > 0 && !activity.shouldShowRequestPermissionRationale(permissions[0]);
        Runnable run = granted ? outcome[0] : blocked && outcome[1] != null ? outcome[1] : outcome[2];
        run.run();
    }
}
