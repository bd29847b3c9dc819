/*
 * Message 918: a channel id plus a repeated list of nested messages in field 3. Writing sends the
 * channel, then each item in order; reading appends items as they arrive.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import output.FieldWriter;
import proto.ProtoMessage;
import proto.ProtoReader;

/** Message 918. Not final: callers cast received messages to it. */
public class ItemListMessage extends BaseMessage {
    public Channel channelId;

    public ArrayList items;

    @Override
    public int getId() {
        return 918;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (channelId != null) adapter.writeNestedMessage(2, full, null, channelId);
        // Each item is cast to ProtoMessage; any other type throws ClassCastException.
        if (items != null) for (Object item : items) adapter.writeNestedMessage(3, full, null, (ProtoMessage) item);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: channelId = (Channel) source.readMessage(registry); return true;
            case 3:
                // Stays null until the first field-3 item is read, so a message with no items
                // leaves items null.
                if (items == null) items = new ArrayList<>();
                // Items are kept as readMessage returns them, with no cast.
                items.add(source.readMessage(registry));
                return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(channelId, 2, "channelId");
        writer.field(items, 3, "items");
    }
}
