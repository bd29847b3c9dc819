package app.protobuf.schema;

import api.payment.Channel;
import java.util.ArrayList;
import schema.FeatureState;

/**
 * A tariff of the driver profile, read by PriceCalculator, the offer screens and the tariff
 * picker.
 */
public final class BatchConfig {
    public Channel id;

    public Channel tariffId;

    public String name;

    public String details;

    public ChannelInfo address;

    public VehicleType vehicleType;

    public String tariffType;

    public String serviceType;

    public String tariff;

    public String primary;

    public String secondary;

    public String tertiary;

    /** The pickup address parts shown on the offer bubble. */
    public String street;

    public String house;

    public String city;

    public boolean batched;

    public boolean tipsEnabled;

    public ScheduleMode scheduleMode;

    public FareMode fareMode;

    public FeatureState discountMode;

    public MeterMode meterMode;

    public CalcMode calcMode;

    public Mode mode;

    public Float rate;

    public float settingVersion;

    public long basePrice;

    public long minimumPrice;

    public long maximumPrice;

    public long freeTime;

    public long freeDistance;

    public double durationRate;

    public double distanceRate;

    public FixedPrice fixedPrice;

    /** TransactionalFee items, each with its charge type. */
    public ArrayList extraCharges;

    /** AppEventsUtility splits a batch total 20/80 between start and extra time for SPLIT. */
    public enum Mode {
        WHOLE,
        SPLIT
    }
}
