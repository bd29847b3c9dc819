package app.protobuf.schema;

import api.payment.Location;
import java.util.ArrayList;

/**
 * An order's taximeter: the recorded time and distance, the price steps, and the moving and
 * idle totals that LocationNotifier adds as fixes arrive.
 */
public final class SamplingConfig {
    public Float rate;

    /** Must match the tariff's settingVersion for PriceCalculator to price this reading. */
    public Float settingVersion;

    public long startTime;

    public long extraTime;

    public double startDistance;

    public double extraDistance;

    /** PriceStep items. */
    public ArrayList<PriceStep> steps;

    public float speedThreshold;

    public double movingDistance;

    public long movingDuration;

    public double idleDistance;

    public long idleDuration;

    public Location lastLocation;

    public SamplingConfig() {
    }

    /**
     * A reading built from totals, as OrderTracker and AppEventsUtility price them. The rate they
     * pass also becomes its setting version, which PriceCalculator compares with the tariff's.
     */
    public SamplingConfig(Float rate, long startTime, long extraTime, double startDistance) {
        this.rate = rate;
        this.settingVersion = rate;
        this.startTime = startTime;
        this.extraTime = extraTime;
        this.startDistance = startDistance;
    }

    public final SamplingConfig copy() {
        SamplingConfig copy = new SamplingConfig(rate, startTime, extraTime, startDistance);
        copy.settingVersion = settingVersion;
        copy.extraDistance = extraDistance;
        copy.steps = steps;
        copy.speedThreshold = speedThreshold;
        copy.movingDistance = movingDistance;
        copy.movingDuration = movingDuration;
        copy.idleDistance = idleDistance;
        copy.idleDuration = idleDuration;
        copy.lastLocation = lastLocation;
        return copy;
    }

    /** The last fix taken into the totals, or null before the first. */
    public final Location sample() {
        return lastLocation;
    }
}
