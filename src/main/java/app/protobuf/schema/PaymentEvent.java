/*
 * Pairs a channel (field 2) with a payload of any message type (field 3) and declares no getId,
 * which subclasses such as RadarState supply. The payload is held as Object. Reading keeps
 * whatever message the registry produced, and writing casts it back to ProtoMessage, so a payload
 * set to a non-message object throws ClassCastException when written.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoMessage;
import proto.ProtoReader;

/** A channel's payment event for the trip controller; message 411 (RadarState) is one. */
public abstract class PaymentEvent extends BaseMessage {
    public Channel channel;

    public Object payload;

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (channel != null) adapter.writeNestedMessage(2, full, null, channel);
        if (payload != null) adapter.writeNestedMessage(3, full, null, (ProtoMessage) payload);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: channel = (Channel) source.readMessage(registry); return true;
            case 3: payload = source.readMessage(registry); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(channel, 2, "channel");
        writer.field(payload, 3, "payload");
    }
}
