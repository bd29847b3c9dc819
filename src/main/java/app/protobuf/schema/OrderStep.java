/*
 * Message 2120 holds one timeline step as an index, a status, a time and two prices, mapped to
 * fields 2 to 6 in the same order for writing, reading and text output. Each field is written only
 * when it differs from its default, so a zero index or time and a null status or price are left
 * out and read back as defaults.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

import api.payment.Money;

/**
 * One step of an order's timeline.
 */
public final class OrderStep extends BaseMessage {
    public int index;

    public OrderStatus status;

    public long time;

    public Money estimatedPrice;

    public Money finalPrice;

    @Override
    public int getId() {
        return 2120;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (index != 0) adapter.writeInt32(2, index);
        // Written whenever non-null, even CANCELLED_BY_DISPATCHER with ordinal 0. The wire value
        // follows the OrderStatus declaration order; for example, ARRIVED is sent as 21.
        if (status != null) adapter.writeInt32Value(3, status.ordinal());
        if (time != 0) adapter.writeInt64(4, time);
        if (estimatedPrice != null) adapter.writeNestedMessage(5, full, null, estimatedPrice);
        if (finalPrice != null) adapter.writeNestedMessage(6, full, null, finalPrice);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: index = source.readInt32(); return true;
            case 3: status = source.readEnum(OrderStatus.values(), status); return true;
            case 4: time = source.readInt64(); return true;
            case 5: estimatedPrice = (Money) source.readMessage(registry); return true;
            case 6: finalPrice = (Money) source.readMessage(registry); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(index, 2, "index");
        writer.field(status, 3, "status");
        writer.field(time, 4, "time");
        writer.field(estimatedPrice, 5, "estimatedPrice");
        writer.field(finalPrice, 6, "finalPrice");
    }
}
