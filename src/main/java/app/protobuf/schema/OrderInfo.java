/*
 * Holds the shared order fields (channel, status, taximeter config, chat flag and details) and
 * maps them to field numbers 2 to 6 for writing, reading and text output; it declares no getId of
 * its own. Status travels as its enum ordinal, so reordering OrderStatus changes the wire values.
 * The details sit inside a Data holder: on read, a field 6 creates a fresh holder, and on write or
 * output a null holder and null details both count as absent.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

/**
 * The part of an order that every view of it carries. OrderData is the full order.
 */
public abstract class OrderInfo extends BaseMessage {
    public Channel channel;

    public OrderStatus status;

    public SamplingConfig taximeter;

    public boolean chatEnabled;

    public Data data;

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (channel != null) adapter.writeNestedMessage(2, full, null, channel);
        if (status != null) adapter.writeInt32Value(3, status.ordinal());
        if (taximeter != null) adapter.writeNestedMessage(4, full, null, taximeter);
        // Only true is written; false is the default and is left out, so reading leaves
        // chatEnabled false.
        if (chatEnabled) adapter.writeBool(5, true);
        if (data != null && data.details != null) adapter.writeNestedMessage(6, full, null, data.details);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: channel = (Channel) source.readMessage(registry); return true;
            case 3: status = source.readEnum(OrderStatus.values(), status); return true;
            case 4: taximeter = (SamplingConfig) source.readMessage(registry); return true;
            case 5: chatEnabled = source.readBool(); return true;
            case 6:
                // A repeated field 6 replaces the whole holder, so the last one wins.
                data = new Data();
                data.details = (OrderDetails) source.readMessage(registry);
                return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(channel, 2, "channel");
        writer.field(status, 3, "status");
        writer.field(taximeter, 4, "taximeter");
        writer.field(chatEnabled, 5, "chatEnabled");
        writer.field(data == null ? null : data.details, 6, "data");
    }

    public static final class Data {
        public OrderDetails details;
    }
}
