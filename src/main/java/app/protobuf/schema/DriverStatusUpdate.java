/*
 * Carries a driver's channel and state as message 610; writeFields emits each non-null field and
 * readField sets them back by number.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/** A driver's new status, message 610. Not final: callers cast received messages to it. */
public class DriverStatusUpdate extends BaseMessage {
    public Channel driverId;

    public DriverState status;

    @Override
    public int getId() {
        return 610;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // Full mode passes Channel.class with the nested write; otherwise null goes in its place.
        if (driverId != null) adapter.writeNestedMessage(2, full, full ? Channel.class : null, driverId);
        // The state goes as its ordinal, so reordering DriverState changes the wire value: ONLINE
        // is 1.
        if (status != null) adapter.writeInt32(3, status.ordinal());
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: driverId = (Channel) source.readMessage(registry); return true;
            case 3: status = source.readEnum(DriverState.values(), status); return true;
        }
        return false;
    }
}
