package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import proto.ProtoMessage;
import proto.ProtoReader;

/**
 * The driver's ladder: its levels (DriverLadderLevel, 1289), as the socket bus hands them to the
 * status store that the side menu and the ladder page read. Message 2240 (id chosen: no line of
 * the source names it).
 */
public final class OrderResult extends BaseMessage {
    public ArrayList items;

    @Override
    public int getId() {
        return 2240;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (items != null) for (Object item : items) adapter.writeNestedMessage(2, full, null, (ProtoMessage) item);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        if (items == null) items = new ArrayList<>();
        items.add(source.readMessage(registry));
        return true;
    }
}
