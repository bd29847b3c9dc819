package schema;

import app.messaging.ProtoAdapter;
import app.protobuf.schema.ProfileMessage;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoMessage;
import proto.ProtoReader;

/**
 * The trip state kept for a channel, as the party profile its ProfileWrapper holds. The id and
 * tag are this class's own.
 */
public class TripMessage extends ProfileMessage {
    /** The order info the state holds (an OrderInfo): its channel is the chat's info channel. */
    public ProtoMessage value;

    @Override
    public int getId() {
        return 2102;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (value != null) adapter.writeNestedMessage(2, full, null, value);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            value = (ProtoMessage) source.readMessage(registry);
            return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.objectField(2, "value", value);
    }
}
