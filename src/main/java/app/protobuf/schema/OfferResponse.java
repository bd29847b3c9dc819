package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

/**
 * The server's word on an offer, its realtime offer topic's update: the offer and its status, 1 to
 * 6 the outcomes OFFER_WIN to ORDER_HAS_CHANGED (as the offer relay maps them). The session
 * publishes it on the bus's offer topic. id chosen: no line of the source names it.
 */
public final class OfferResponse extends BaseMessage {
    public OfferDetails order;
    public int status;

    @Override
    public int getId() {
        return 2220;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (order != null) adapter.writeNestedMessage(2, full, full ? OfferDetails.class : null, order);
        adapter.writeInt32(3, status);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: order = (OfferDetails) source.readMessage(registry); return true;
            case 3: status = source.readInt32(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(order, 2, "order");
        writer.field(status, 3, "status");
    }
}
