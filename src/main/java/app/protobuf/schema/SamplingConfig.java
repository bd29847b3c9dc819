/*
 * Message 2117 holds a reading: a rate and setting version, start and extra time and distance, a
 * repeated PriceStep list, and moving and idle totals with the last location. The four-argument
 * constructor seeds rate and settingVersion with one value. copy() carries every field over but
 * shares the steps list and the lastLocation object with the original. writeFields skips nulls and
 * zeros, readField restores each tag into the same field, and appendFields lists them by tag for
 * text output.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;
import proto.ProtoMessage;

import api.payment.Location;
import java.util.ArrayList;

/**
 * An order's taximeter: the recorded time and distance, the price steps, and the moving and
 * idle totals that LocationNotifier adds as fixes arrive.
 */
public final class SamplingConfig extends BaseMessage {
    /**
     * Boxed so that null, meaning not sent, differs from zero; it travels as a double and is
     * narrowed back to float on read.
     */
    public Float rate;

    /** Must match the tariff's settingVersion for PriceCalculator to price this reading. */
    public Float settingVersion;

    public long startTime;

    public long extraTime;

    public double startDistance;

    public double extraDistance;

    /** PriceStep items. */
    public ArrayList<PriceStep> steps;

    /**
     * A primitive float, so a threshold of 0 is not written and reads back as 0.
     */
    public float speedThreshold;

    public double movingDistance;

    public long movingDuration;

    public double idleDistance;

    public long idleDuration;

    public Location lastLocation;

    /**
     * Leaves every field at its default: null boxed values, zero numbers and no steps.
     */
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
        // The constructor sets settingVersion to rate, so the next line restores the original's
        // own version, which may differ from its rate.
        SamplingConfig copy = new SamplingConfig(rate, startTime, extraTime, startDistance);
        copy.settingVersion = settingVersion;
        copy.extraDistance = extraDistance;
        // The list itself is shared, not duplicated, so a step added to either object's list shows
        // up in both.
        copy.steps = steps;
        copy.speedThreshold = speedThreshold;
        copy.movingDistance = movingDistance;
        copy.movingDuration = movingDuration;
        copy.idleDistance = idleDistance;
        copy.idleDuration = idleDuration;
        // The same Location object too, so sample() on the original and on the copy returns one
        // instance.
        copy.lastLocation = lastLocation;
        return copy;
    }

    /** The last fix taken into the totals, or null before the first. */
    public final Location sample() {
        return lastLocation;
    }

    @Override
    public int getId() {
        return 2117;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // Floats are widened to double on the wire; a rate of 1.5f goes out as 1.5, and readField
        // narrows it back to 1.5f.
        if (rate != null) adapter.writeDouble(2, rate);
        if (settingVersion != null) adapter.writeDouble(3, settingVersion);
        // Zero primitives count as unset and are skipped, so after a round trip a startTime of 0
        // cannot be told apart from an absent one.
        if (startTime != 0) adapter.writeInt64(4, startTime);
        if (extraTime != 0) adapter.writeInt64(5, extraTime);
        if (startDistance != 0) adapter.writeDouble(6, startDistance);
        if (extraDistance != 0) adapter.writeDouble(7, extraDistance);
        // Each step is written as its own field 8 entry, in list order. An empty list writes
        // nothing, so steps reads back as null rather than empty.
        if (steps != null) for (Object item : steps) adapter.writeNestedMessage(8, full, null, (ProtoMessage) item);
        if (speedThreshold != 0) adapter.writeDouble(9, speedThreshold);
        if (movingDistance != 0) adapter.writeDouble(10, movingDistance);
        if (movingDuration != 0) adapter.writeInt64(11, movingDuration);
        if (idleDistance != 0) adapter.writeDouble(12, idleDistance);
        if (idleDuration != 0) adapter.writeInt64(13, idleDuration);
        if (lastLocation != null) adapter.writeNestedMessage(14, full, null, lastLocation);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            // The cast narrows the double to float, so any precision beyond float is dropped.
            case 2: rate = (float) source.readDouble(); return true;
            case 3: settingVersion = (float) source.readDouble(); return true;
            case 4: startTime = source.readInt64(); return true;
            case 5: extraTime = source.readInt64(); return true;
            case 6: startDistance = source.readDouble(); return true;
            case 7: extraDistance = source.readDouble(); return true;
            case 8:
                // Field 8 repeats: the list is created on the first entry and each later entry is
                // appended, so steps keeps the wire order.
                if (steps == null) steps = new ArrayList<>();
                steps.add((PriceStep) source.readMessage(registry));
                return true;
            case 9: speedThreshold = (float) source.readDouble(); return true;
            case 10: movingDistance = source.readDouble(); return true;
            case 11: movingDuration = source.readInt64(); return true;
            case 12: idleDistance = source.readDouble(); return true;
            case 13: idleDuration = source.readInt64(); return true;
            case 14: lastLocation = (Location) source.readMessage(registry); return true;
        }
        // Tags outside 2 to 14 return false.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        // Every field is passed, set or not, under the same tag numbers that writeFields uses.
        writer.field(rate, 2, "rate");
        writer.field(settingVersion, 3, "settingVersion");
        writer.field(startTime, 4, "startTime");
        writer.field(extraTime, 5, "extraTime");
        writer.field(startDistance, 6, "startDistance");
        writer.field(extraDistance, 7, "extraDistance");
        writer.field(steps, 8, "steps");
        writer.field(speedThreshold, 9, "speedThreshold");
        writer.field(movingDistance, 10, "movingDistance");
        writer.field(movingDuration, 11, "movingDuration");
        writer.field(idleDistance, 12, "idleDistance");
        writer.field(idleDuration, 13, "idleDuration");
        writer.field(lastLocation, 14, "lastLocation");
    }
}
