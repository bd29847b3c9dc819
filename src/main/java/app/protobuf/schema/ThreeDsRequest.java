package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/**
 * Confirms a 3-D Secure payment. Not final: MessageSerializer casts a ProtoMessage to it. The
 * id is this class's own; the payment's channel goes as field 2 (chosen: no line of the source
 * numbers it).
 */
public class ThreeDsRequest extends BaseMessage {
    public Channel channel;

    @Override
    public int getId() {
        return 2105;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (channel != null) adapter.writeNestedMessage(2, full, full ? Channel.class : null, channel);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: channel = (Channel) source.readMessage(registry); return true;
        }
        return false;
    }
}
