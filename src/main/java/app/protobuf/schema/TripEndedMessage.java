package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

/**
 * The end of a trip: the order bus ends the order it names, disposed of for reason (null for none).
 * Message 602 (OrderUpdated) is one. Field 3 (reason) is chosen: no line of the source numbers it.
 */
public abstract class TripEndedMessage extends BaseMessage {
    public Channel orderId;

    public FareDetails reason;

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (orderId != null) adapter.writeNestedMessage(2, full, null, orderId);
        if (reason != null) adapter.writeInt32(3, reason.ordinal());
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: orderId = (Channel) source.readMessage(registry); return true;
            case 3: reason = source.readEnum(FareDetails.values(), reason); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(orderId, 2, "orderId");
        writer.field(reason, 3, "reason");
    }
}
