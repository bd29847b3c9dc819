package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** Checks the location permission; events publishes each permission found granted on request. */
public class LocationProvider {
    public final PublishSubject<PermissionType> events = PublishSubject.create();
    public final Context context;

    public LocationProvider(Context context) {
        this.context = context;
    }

    public boolean isAvailable() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Runs onGranted when the permission is held, else onDenied, or onBlocked when no onDenied is given. */
    public void request(PermissionType type, Runnable onGranted, Runnable onDenied, Runnable onBlocked) {
        if (isAvailable()) {
            onGranted.run();
            events.onNext(type);
        } else if (onDenied != null) {
            onDenied.run();
        } else if (onBlocked != null) {
            onBlocked.run();
        }
    }
}
