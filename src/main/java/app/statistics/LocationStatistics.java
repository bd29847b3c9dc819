/*
 * Holds mutable location counters: a no-location time, its percent share, and four counts named by
 * meter thresholds. It gives value-based equals and hashCode over all six fields.
 */
package app.statistics;

import app.util.HashUtils;

public final class LocationStatistics {

    public long noLocationsTime;
    public double noLocationTimePercent;
    public int locationFrom0MetersCount;
    public int locationsFrom100MetersCount;
    public int locationsFrom500MetersCount;
    public int locationsFrom1000MetersCount;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null || obj.getClass() != this.getClass()) return false;
        var that = (LocationStatistics) obj;
        return  this.noLocationsTime == that.noLocationsTime &&
                Double.compare(that.noLocationTimePercent, this.noLocationTimePercent) == 0 &&
                Integer.valueOf(this.locationFrom0MetersCount).equals(that.locationFrom0MetersCount) &&
                Integer.valueOf(this.locationsFrom100MetersCount).equals(that.locationsFrom100MetersCount) &&
                Integer.valueOf(this.locationsFrom500MetersCount).equals(that.locationsFrom500MetersCount) &&
                Integer.valueOf(this.locationsFrom1000MetersCount).equals(that.locationsFrom1000MetersCount);
    }

    @Override
    public final int hashCode() {
        Long noLocationsTime = this.noLocationsTime;
        Double noLocationTimePercent = this.noLocationTimePercent;
        Integer locationFrom0MetersCount = this.locationFrom0MetersCount;
        Integer locationsFrom100MetersCount = this.locationsFrom100MetersCount;
        Integer locationsFrom500MetersCount = this.locationsFrom500MetersCount;
        Integer locationsFrom1000MetersCount = this.locationsFrom1000MetersCount;
        return HashUtils.combine(
                HashUtils.combine(
                        HashUtils.combine(
                                HashUtils.combine(
                                        HashUtils.hash(noLocationsTime, noLocationTimePercent),
                                        locationFrom0MetersCount),
                                locationsFrom100MetersCount),
                        locationsFrom500MetersCount),
                locationsFrom1000MetersCount);
    }
}
