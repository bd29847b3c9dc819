/*
 * Holds a tariff's pricing settings as a protobuf message and moves them to and from the wire
 * through three methods that share one numbering. writeFields emits each set field under its
 * number, readField fills the field matching one number at a time, and appendFields prints the
 * fields with the same numbers and names. Null references, false flags and zero numbers are left
 * out on write, so after a read those fields come back as their Java defaults.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;
import proto.ProtoMessage;

import api.payment.Channel;
import java.util.ArrayList;
import schema.FeatureState;

/**
 * A tariff of the driver profile, read by PriceCalculator, the offer screens and the tariff
 * picker.
 */
public final class BatchConfig extends BaseMessage {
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

    /**
     * Boxed so an absent rate (null) differs from a zero rate; writeFields sends it whenever it is
     * non-null, zero included.
     */
    public Float rate;

    /**
     * Primitive, so a version of 0 is never written and reads back as 0.
     */
    public float settingVersion;

    /**
     * Prices and the free allowances are 64-bit, and each is left out when it is 0, so a zero
     * price and an unset one read back the same.
     */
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
        /**
         * Sent by ordinal, WHOLE as 0 and SPLIT as 1, so reordering these constants changes what
         * stored and received values mean.
         */
        WHOLE,
        SPLIT
    }

    @Override
    public int getId() {
        return 2110;
    }

    /**
     * Emits only set values, in ascending field order; full is passed unchanged to each nested
     * message write, with a null extension class.
     */
    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (id != null) adapter.writeNestedMessage(2, full, null, id);
        if (tariffId != null) adapter.writeNestedMessage(3, full, null, tariffId);
        if (name != null) adapter.writeString(4, name);
        if (details != null) adapter.writeString(5, details);
        if (vehicleType != null) adapter.writeNestedMessage(7, full, null, vehicleType);
        if (tariffType != null) adapter.writeString(8, tariffType);
        if (serviceType != null) adapter.writeString(9, serviceType);
        if (tariff != null) adapter.writeString(10, tariff);
        if (primary != null) adapter.writeString(11, primary);
        if (secondary != null) adapter.writeString(12, secondary);
        if (tertiary != null) adapter.writeString(13, tertiary);
        if (street != null) adapter.writeString(14, street);
        if (house != null) adapter.writeString(15, house);
        if (city != null) adapter.writeString(16, city);
        // Booleans are written only when true, so false and never-set look the same to a reader.
        if (batched) adapter.writeBool(17, true);
        if (tipsEnabled) adapter.writeBool(18, true);
        // Each enum goes out as its ordinal in an int32; readField maps it back through the same
        // values() array, so both sides depend on the constants' order.
        if (scheduleMode != null) adapter.writeInt32Value(19, scheduleMode.ordinal());
        if (fareMode != null) adapter.writeInt32Value(20, fareMode.ordinal());
        if (discountMode != null) adapter.writeInt32Value(21, discountMode.ordinal());
        if (meterMode != null) adapter.writeInt32Value(22, meterMode.ordinal());
        if (calcMode != null) adapter.writeInt32Value(23, calcMode.ordinal());
        if (mode != null) adapter.writeInt32Value(24, mode.ordinal());
        // The Float is widened to double on the wire and narrowed back on read, so 1.1f goes out
        // as 1.100000023841858 and returns as 1.1f.
        if (rate != null) adapter.writeDouble(25, rate);
        // Any nonzero version is sent; -0.0 compares equal to 0 and is dropped as well.
        if (settingVersion != 0) adapter.writeDouble(26, settingVersion);
        if (basePrice != 0) adapter.writeInt64(27, basePrice);
        if (minimumPrice != 0) adapter.writeInt64(28, minimumPrice);
        if (maximumPrice != 0) adapter.writeInt64(29, maximumPrice);
        if (freeTime != 0) adapter.writeInt64(30, freeTime);
        if (freeDistance != 0) adapter.writeInt64(31, freeDistance);
        if (durationRate != 0) adapter.writeDouble(32, durationRate);
        if (distanceRate != 0) adapter.writeDouble(33, distanceRate);
        if (fixedPrice != null) adapter.writeNestedMessage(34, full, null, fixedPrice);
        // Each charge becomes its own entry under number 35, and a null or empty list writes
        // nothing; every element must be a ProtoMessage, or the cast throws partway through the
        // write.
        if (extraCharges != null) for (Object item : extraCharges) adapter.writeNestedMessage(35, full, null, (ProtoMessage) item);
    }

    /**
     * Called once for each field met on the wire; it returns true when the number belongs to this
     * message and false for any other, including 1 and 6, which leaves that field to the caller.
     */
    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: id = (Channel) source.readMessage(registry); return true;
            case 3: tariffId = (Channel) source.readMessage(registry); return true;
            case 4: name = source.readString(); return true;
            case 5: details = source.readString(); return true;
            case 7: vehicleType = (VehicleType) source.readMessage(registry); return true;
            case 8: tariffType = source.readString(); return true;
            case 9: serviceType = source.readString(); return true;
            case 10: tariff = source.readString(); return true;
            case 11: primary = source.readString(); return true;
            case 12: secondary = source.readString(); return true;
            case 13: tertiary = source.readString(); return true;
            case 14: street = source.readString(); return true;
            case 15: house = source.readString(); return true;
            case 16: city = source.readString(); return true;
            case 17: batched = source.readBool(); return true;
            case 18: tipsEnabled = source.readBool(); return true;
            // The field's current value is passed to readEnum together with the constants that
            // turn the wire ordinal back into a constant.
            case 19: scheduleMode = source.readEnum(ScheduleMode.values(), scheduleMode); return true;
            case 20: fareMode = source.readEnum(FareMode.values(), fareMode); return true;
            case 21: discountMode = source.readEnum(FeatureState.values(), discountMode); return true;
            case 22: meterMode = source.readEnum(MeterMode.values(), meterMode); return true;
            case 23: calcMode = source.readEnum(CalcMode.values(), calcMode); return true;
            case 24: mode = source.readEnum(Mode.values(), mode); return true;
            // Narrowed back to float and then boxed, so after this read rate is non-null.
            case 25: rate = (float) source.readDouble(); return true;
            case 26: settingVersion = (float) source.readDouble(); return true;
            case 27: basePrice = source.readInt64(); return true;
            case 28: minimumPrice = source.readInt64(); return true;
            case 29: maximumPrice = source.readInt64(); return true;
            case 30: freeTime = source.readInt64(); return true;
            case 31: freeDistance = source.readInt64(); return true;
            case 32: durationRate = source.readDouble(); return true;
            case 33: distanceRate = source.readDouble(); return true;
            case 34: fixedPrice = (FixedPrice) source.readMessage(registry); return true;
            // A repeated field: the list is created at the first charge and each later occurrence
            // appends, so charges keep their wire order. A message without charges leaves
            // extraCharges null, and reading into an instance that already holds charges adds to
            // them.
            case 35:
                if (extraCharges == null) extraCharges = new ArrayList<>();
                extraCharges.add((api.payment.TransactionalFee) source.readMessage(registry));
                return true;
        }
        return false;
    }

    /**
     * Prints each field under the same number and name the wire methods use, whether or not it is
     * set; how a null or default value appears is decided by FieldWriter.
     */
    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(id, 2, "id");
        writer.field(tariffId, 3, "tariffId");
        writer.field(name, 4, "name");
        writer.field(details, 5, "details");
        writer.field(tariffType, 8, "tariffType");
        writer.field(serviceType, 9, "serviceType");
        writer.field(tariff, 10, "tariff");
        writer.field(primary, 11, "primary");
        writer.field(secondary, 12, "secondary");
        writer.field(tertiary, 13, "tertiary");
        writer.field(street, 14, "street");
        writer.field(house, 15, "house");
        writer.field(city, 16, "city");
        writer.field(batched, 17, "batched");
        writer.field(tipsEnabled, 18, "tipsEnabled");
        writer.field(scheduleMode, 19, "scheduleMode");
        writer.field(fareMode, 20, "fareMode");
        writer.field(discountMode, 21, "discountMode");
        writer.field(meterMode, 22, "meterMode");
        writer.field(calcMode, 23, "calcMode");
        writer.field(mode, 24, "mode");
        writer.field(rate, 25, "rate");
        writer.field(settingVersion, 26, "settingVersion");
        writer.field(basePrice, 27, "basePrice");
        writer.field(minimumPrice, 28, "minimumPrice");
        writer.field(maximumPrice, 29, "maximumPrice");
        writer.field(freeTime, 30, "freeTime");
        writer.field(freeDistance, 31, "freeDistance");
        writer.field(durationRate, 32, "durationRate");
        writer.field(distanceRate, 33, "distanceRate");
        writer.field(fixedPrice, 34, "fixedPrice");
        writer.field(extraCharges, 35, "extraCharges");
    }
}
