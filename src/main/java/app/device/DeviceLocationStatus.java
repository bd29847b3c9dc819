package app.device;

import android.content.Context;
import app.permissions.LocationStatus;

/**
 * Location status of this device, read through the application context.
 */
public final class DeviceLocationStatus implements LocationStatus {
    public final Context context;

    public DeviceLocationStatus(Context context) {
        this.context = context;
    }
}
