/*
 * A point given by latitude and longitude, written as doubles under field numbers 2 and 3, read
 * back by the same numbers and printed with their names. Equality compares both coordinates
 * exactly.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * A point in degrees. Two points are equal when both coordinates are.
 */
public final class GeoPoint extends BaseMessage {

    public double latitude;
    public double longitude;

    public GeoPoint() {
    }

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int getId() {
        return 2008;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        adapter.writeDouble(2, latitude);
        adapter.writeDouble(3, longitude);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            // Any field number other than 2 or 3 returns false and leaves the point unchanged.
            case 2: latitude = source.readDouble(); return true;
            case 3: longitude = source.readDouble(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(latitude, 2, "latitude");
        writer.field(longitude, 3, "longitude");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GeoPoint && ((GeoPoint) o).latitude == latitude && ((GeoPoint) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, so points that are equal under == (where -0.0 == 0.0)
        // also hash alike. Without it, longitude -0.0 and longitude 0.0 would hash differently.
        return Double.hashCode(latitude + 0.0) * 31 + Double.hashCode(longitude + 0.0);
    }
}
