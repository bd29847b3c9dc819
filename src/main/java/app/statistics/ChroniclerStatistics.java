/*
 * Groups location statistics with a timestamp, a standby bucket and an optional provider code,
 * tied to the Channel given at construction.
 */
package app.statistics;

import api.payment.Channel;

import app.util.HashUtils;

public final class ChroniclerStatistics {

    public long timestamp;
    public String appStandbyBucket;
    /** The provider's code, when the provider has one. */
    public String code;
    /**
     * Final, so it is filled by changing its fields and is never replaced.
     */
    public final LocationStatistics statistics = new LocationStatistics();

    public final Channel source;

    public ChroniclerStatistics(Channel source) {
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null || obj.getClass() != this.getClass()) return false;
        var that = (ChroniclerStatistics) obj;
        return this.statistics.equals(that.statistics);
    }

    @Override
    public final int hashCode() {
        return HashUtils.combine(1, statistics);
    }

    @Override
    public final String toString() {
        LocationStatistics statistics = this.statistics;
        return "ChroniclerOrderStatistics{" +
                "noLocationsTime=" + statistics.noLocationsTime +
                ", noLocationTimePercent=" + statistics.noLocationTimePercent +
                ", locationFrom0MetersCount=" + statistics.locationFrom0MetersCount +
                ", locationsFrom100MetersCount=" + statistics.locationsFrom100MetersCount +
                ", locationsFrom500MetersCount=" + statistics.locationsFrom500MetersCount +
                ", locationsFrom1000MetersCount=" + statistics.locationsFrom1000MetersCount +
                ", appStandbyBucket=" + appStandbyBucket +
                '}';
    }
}
