/*
 * A position fix that serializes coordinates, accuracy, speed, heading, provider, time, timestamp
 * and distance under fields 2 to 10, reads them back by the same numbers and prints them by name.
 * The copy method duplicates every field, and normalize builds on copy, so the original is never
 * changed. The float fields go out as doubles and are narrowed back on read.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * A position fix: coordinates with accuracy (metres), speed, heading, distance, provider and
 * times. time is the fix time and timestamp the time the app assigns (from elapsed, the realtime
 * clock reading). The map markers also keep their opacity, alpha, anchor and active flag here.
 */
public final class Location extends BaseMessage {

    public double latitude;
    public double longitude;
    public float accuracy;
    public float speed;
    public float heading;
    public float distance;
    public LocationProvider provider;
    public long time;
    public Long timestamp;
    public long elapsed;
    public float opacity;
    public float alpha;
    public float anchorY;
    public boolean active;

    public Location() {
    }

    public Location(double latitude, double longitude, Long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }

    /**
     * Field-by-field copy in which timestamp and provider are passed as the same references. The
     * fields elapsed, opacity, alpha, anchorY and active are never serialized, so they carry over
     * only through this copy.
     */
    public Location copy() {
        Location c = new Location(latitude, longitude, timestamp);
        c.accuracy = accuracy;
        c.speed = speed;
        c.heading = heading;
        c.distance = distance;
        c.provider = provider;
        c.time = time;
        c.elapsed = elapsed;
        c.opacity = opacity;
        c.alpha = alpha;
        c.anchorY = anchorY;
        c.active = active;
        return c;
    }

    /** A copy with the latitude clamped to [-90, 90] and the longitude wrapped into [-180, 180). */
    public Location normalize() {
        Location c = copy();
        c.latitude = Math.max(-90d, Math.min(90d, latitude));
        // Shifts by 180, takes the remainder twice so negatives land in [0, 360), then shifts
        // back. For example, 190 gives (370 % 360 + 360) % 360 - 180 = -170, and -190 gives (-10 +
        // 360) % 360 - 180 = 170.
        c.longitude = ((longitude + 180d) % 360d + 360d) % 360d - 180d;
        return c;
    }

    @Override
    public int getId() {
        return 2003;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        adapter.writeDouble(2, latitude);
        adapter.writeDouble(3, longitude);
        // Float fields are widened to double here and cast back to float in readField.
        adapter.writeDouble(4, accuracy);
        adapter.writeDouble(5, speed);
        adapter.writeDouble(6, heading);
        // A null provider leaves field 7 out; readField also produces a null provider for an
        // unknown code.
        if (provider != null) adapter.writeInt32Value(7, provider.code);
        adapter.writeInt64(8, time);
        // time is always written, even when it is 0, while a null timestamp leaves field 9 out.
        if (timestamp != null) adapter.writeInt64(9, timestamp);
        adapter.writeDouble(10, distance);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: latitude = source.readDouble(); return true;
            case 3: longitude = source.readDouble(); return true;
            case 4: accuracy = (float) source.readDouble(); return true;
            case 5: speed = (float) source.readDouble(); return true;
            case 6: heading = (float) source.readDouble(); return true;
            case 7: provider = LocationProvider.fromCode(source.readEnum()); return true;
            case 8: time = source.readInt64(); return true;
            case 9: timestamp = source.readInt64(); return true;
            case 10: distance = (float) source.readDouble(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(latitude, 2, "latitude");
        writer.field(longitude, 3, "longitude");
        writer.field(accuracy, 4, "accuracy");
        writer.field(speed, 5, "speed");
        writer.field(heading, 6, "heading");
        writer.field(provider, 7, "provider");
        writer.field(time, 8, "time");
        writer.field(timestamp, 9, "timestamp");
        writer.field(distance, 10, "distance");
    }
}
