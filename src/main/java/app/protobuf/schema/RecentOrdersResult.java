package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import proto.ProtoReader;

/**
 * The server's answer to a RecentOrdersRequest, message 283: the driver's past orders of one
 * generation and that generation, which is absent when no older page is left.
 */
public final class RecentOrdersResult extends BaseMessage {
    public Long generation;
    public List<OrderEnvelope> orders = new ArrayList<>();

    @Override
    public int getId() {
        return 283;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (generation != null) adapter.writeInt64(2, generation);
        for (OrderEnvelope order : orders) {
            adapter.writeNestedMessage(3, full, full ? OrderEnvelope.class : null, order);
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            generation = source.readInt64();
            return true;
        }
        if (fieldNumber != 3) {
            return false;
        }
        orders.add((OrderEnvelope) source.readMessage(registry));
        return true;
    }
}
