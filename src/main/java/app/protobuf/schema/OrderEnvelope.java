package app.protobuf.schema;

import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;
import schema.TripMessage;

/** The message a synced order comes in, message 403: the order's id and status go on the wire. */
public final class OrderEnvelope extends TripMessage {
    public OrderData order;

    @Override
    public int getId() {
        return 403;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        super.writeFields(adapter, full, extend);
        if (order != null && order.id != null) adapter.writeNestedMessage(3, full, full ? Channel.class : null, order.id);
        if (order != null && order.status != null) adapter.writeInt32(4, order.status.ordinal());
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber != 3 && fieldNumber != 4) {
            return super.readField(source, registry, fieldNumber);
        }
        if (order == null) {
            order = new OrderData();
        }
        if (fieldNumber == 3) {
            order.id = (Channel) source.readMessage(registry);
        } else {
            order.status = OrderStatus.values()[source.readInt32()];
        }
        return true;
    }
}
