package app.device;

import android.content.Context;
import app.permissions.LocationStatus;
import logging.ErrorReporter;
import logging.Logger;

/**
 * Location status of this device, read through the application context.
 */
public final class DeviceLocationStatus implements LocationStatus {
    public final Context context;
    /** Where a failed read of the location switch is reported. */
    public final ErrorReporter errorReporter = Logger.forClass(DeviceLocationStatus.class);

    public DeviceLocationStatus(Context context) {
        this.context = context;
    }
}
