package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import api.payment.Location;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

/**
 * Another driver on the map, sent while the drivers control is on: where the driver is and in
 * which state; without a state or a location the driver has left the map. The id is this class's
 * own.
 */
public final class DriverSnapshot extends BaseMessage {
    public Channel driverId;
    public DriverState state;
    public Location location;

    @Override
    public int getId() {
        return 2142;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (driverId != null) adapter.writeNestedMessage(2, full, full ? Channel.class : null, driverId);
        if (state != null) adapter.writeInt32(3, state.ordinal());
        if (location != null) adapter.writeNestedMessage(4, full, full ? Location.class : null, location);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: driverId = (Channel) source.readMessage(registry); return true;
            case 3: state = source.readEnum(DriverState.values(), state); return true;
            case 4: location = (Location) source.readMessage(registry); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(driverId, 2, "driverId");
        writer.field(state, 3, "state");
        writer.field(location, 4, "location");
    }
}
