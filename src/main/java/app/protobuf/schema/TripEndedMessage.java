package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

/** The end of a trip: the order bus ends the order it names. Message 602 (OrderUpdated) is one. */
public abstract class TripEndedMessage extends BaseMessage {
    public Channel orderId;

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (orderId != null) adapter.writeNestedMessage(2, full, null, orderId);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        orderId = (Channel) source.readMessage(registry);
        return true;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(orderId, 2, "orderId");
    }
}
