package app.geo;

import app.protobuf.schema.ChannelsDataHolder;

public final class RadiusUtils {
    /** The driver's working radius, or the default when none is set (0 means unset). */
    public static long getWorkingRadius(ChannelsDataHolder settings, long defaultRadius) {
        return settings != null && settings.workingRadius > 0 ? settings.workingRadius : defaultRadius;
    }
}
