package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/**
 * As message 409, the driver's notifications status (enabled: there are unread ones).
 * Not final: callers cast received messages to it.
 */
public class ResultFlag extends BaseMessage {
    public OfferPrice primary;

    public OfferPrice secondary;

    public boolean enabled;

    @Override
    public int getId() {
        return 409;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (enabled) adapter.writeBool(2, true);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        enabled = source.readBool();
        return true;
    }
}
