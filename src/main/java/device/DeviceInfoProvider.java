package device;

import app.logging.Logger;

/** Reads the device information sent with requests. */
public final class DeviceInfoProvider {
    public final Logger logger = Logger.forClass(DeviceInfoProvider.class);
}
