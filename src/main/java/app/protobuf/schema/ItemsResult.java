/*
 * Message 265: a list sent as repeated field 2, one nested message per item; reading appends one
 * entry per field-2 occurrence.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import proto.ProtoReader;

/** The driver's wallet transactions (Transaction items), message 265. Not final: callers cast received messages to it. */
public class ItemsResult extends BaseMessage {
    public List items;

    @Override
    public int getId() {
        return 265;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (items != null) {
            for (Object item : items) {
                // Each item is cast to Transaction, so another type throws; full mode also passes
                // Transaction.class.
                adapter.writeNestedMessage(2, full, full ? Transaction.class : null, (Transaction) item);
            }
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        // Any other number returns false, unread here.
        if (fieldNumber != 2) {
            return false;
        }
        // Created on the first item, so a message with no field 2 leaves items null.
        if (items == null) items = new ArrayList();
        items.add(source.readMessage(registry));
        return true;
    }
}
