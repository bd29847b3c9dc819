package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/**
 * The outcome of the driver's online switch: success, or the server's refusal with its reason.
 * Message 2300, id chosen: no line of the source names it.
 */
public final class DriverOnlineResult extends BaseMessage {
    public boolean success;

    public CreditStatus reason;

    @Override
    public int getId() {
        return 2300;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (success) adapter.writeBool(2, true);
        if (reason != null) adapter.writeInt32(3, reason.ordinal());
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: success = source.readBool(); return true;
            case 3: reason = source.readEnum(CreditStatus.values(), reason); return true;
        }
        return false;
    }
}
