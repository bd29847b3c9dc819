package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/**
 * The server's outcome of a money transfer (ConfigClient.TransferRequest): sent, or why not.
 * Message 2430, id chosen: no line of the source names it.
 */
public final class TransferResult extends BaseMessage {
    public SendResult result = SendResult.SUCCESS;

    @Override
    public int getId() {
        return 2430;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (result != SendResult.SUCCESS) adapter.writeInt32(2, result.ordinal());
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            result = source.readEnum(SendResult.values(), result);
            return true;
        }
        return false;
    }
}
