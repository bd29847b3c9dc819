package app.host;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import app.device.DeviceLocationStatus;
import app.permissions.PermissionChecker;
import app.permissions.PermissionType;
import app.prompts.PermissionPrompt;

/**
 * The app's screen host: the device's location status and runtime permissions, read through the
 * app context; the activity on screen sets the permission prompt and the menu.
 */
public final class AppScreenHost extends ScreenHost implements PermissionChecker {
    public final Context context;
    /** Opens the side menu; set by the activity that shows it. */
    public Runnable menu;

    public AppScreenHost(Context context) {
        this.context = context;
        this.locationStatus = new DeviceLocationStatus(context);
    }

    @Override
    public PermissionChecker permissionChecker() {
        return this;
    }

    @Override
    public boolean hasLocationPermission() {
        return status(PermissionType.LOCATION) == 1;
    }

    /** 1 when granted, else 0. */
    @Override
    public int status(PermissionType type) {
        String name = type == PermissionType.LOCATION ? Manifest.permission.ACCESS_FINE_LOCATION
                : type == PermissionType.CALL_PHONE ? Manifest.permission.CALL_PHONE
                : type == PermissionType.CAMERA ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
    }

    /** Runs onGranted when the permission is held; else asks for location through a set prompt; any other case runs onDenied. */
    @Override
    public void request(PermissionType type, Runnable onGranted, Runnable onDenied, Runnable onBlocked) {
        if (status(type) == 1) {
            onGranted.run();
        } else if (permissionPrompt != null && type == PermissionType.LOCATION) {
            ((PermissionPrompt) permissionPrompt).request();
        } else {
            onDenied.run();
        }
    }

    @Override
    public void openMenu() {
        if (menu != null) {
            menu.run();
        }
    }
}
