/*
 * Extends the trip message with one nested field 3 holding the order. Every other field is written
 * and read by the TripMessage parent, so the parent's fields go out first on write.
 */
package app.protobuf.schema;

import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;
import schema.TripMessage;

/** The message a synced order comes in, message 403: the whole order goes on the wire. */
public final class OrderEnvelope extends TripMessage {
    public OrderData order;

    @Override
    public int getId() {
        return 403;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        super.writeFields(adapter, full, extend);
        if (order != null) adapter.writeNestedMessage(3, full, null, order);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber != 3) {
            return super.readField(source, registry, fieldNumber);
        }
        // The cast to OrderData throws ClassCastException if a field 3 message of any other type
        // arrives.
        order = (OrderData) source.readMessage(registry);
        return true;
    }
}
