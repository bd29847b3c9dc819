package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Money;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/**
 * The server's answer to an order's status change when it does not simply make it: success, or a
 * refusal that tells whether the change costs the driver a fee (a cancel) and how much. Message
 * 2230, id chosen: no line of the source names it.
 */
public final class ConfirmationResult extends BaseMessage {
    public boolean success;

    public boolean hasFee;

    public Money fee;

    @Override
    public int getId() {
        return 2230;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (success) adapter.writeBool(2, true);
        if (hasFee) adapter.writeBool(3, true);
        if (fee != null) adapter.writeNestedMessage(4, full, full ? Money.class : null, fee);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: success = source.readBool(); return true;
            case 3: hasFee = source.readBool(); return true;
            case 4: fee = (Money) source.readMessage(registry); return true;
        }
        return false;
    }
}
