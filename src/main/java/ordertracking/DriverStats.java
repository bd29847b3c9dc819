package ordertracking;

import api.payment.BaseMessage;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;
import java.util.Objects;

import proto.ProtoReader;

/**
 * The driver's standing of the day shown on the main screen: rating (none until rated) and trips
 * done, as the server sends it. Message 2330 and its fields are chosen: no line of the source
 * numbers them.
 */
public final class DriverStats extends BaseMessage {
    public Float rating;
    public int completedTrips;

    @Override
    public int getId() {
        return 2330;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (rating != null) adapter.writeDouble(2, rating);
        if (completedTrips != 0) adapter.writeInt32(3, completedTrips);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: rating = (float) source.readDouble(); return true;
            case 3: completedTrips = source.readInt32(); return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DriverStats other && completedTrips == other.completedTrips
                && Objects.equals(rating, other.rating);
    }

    @Override
    public int hashCode() {
        return 31 * Objects.hashCode(rating) + completedTrips;
    }
}
