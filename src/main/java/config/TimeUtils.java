package config;

import app.protobuf.schema.ChannelsDataHolder;

public final class TimeUtils {

    /**
     * The distance within which offers are taken: the driver's working radius when one is set,
     * else the company setting, else no limit.
     */
    public static long resolveLimit(ChannelsDataHolder data, Long setting) {
        if (data != null && data.workingRadius > 0L) {
            return data.workingRadius;
        }
        return setting != null ? setting : Long.MAX_VALUE;
    }
}
