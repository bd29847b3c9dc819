/*
 * An order with a Channel id and an OrderState, each a nested message in fields 2 and 3 that is
 * left out when null.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * An order as listed to the driver; an order without a state is gone.
 */
public final class Order extends BaseMessage {

    public Channel id;
    public OrderState state;

    @Override
    public int getId() {
        return 2051;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (id != null) adapter.writeNestedMessage(2, full, full ? Channel.class : null, id);
        // A null state omits field 3, so the order reads back with no state.
        if (state != null) adapter.writeNestedMessage(3, full, full ? OrderState.class : null, state);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: id = (Channel) source.readMessage(registry); return true;
            // The message read is cast to OrderState, so a message of another type throws
            // ClassCastException.
            case 3: state = (OrderState) source.readMessage(registry); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.objectField(2, "id", id);
        writer.objectField(3, "state", state);
    }
}
