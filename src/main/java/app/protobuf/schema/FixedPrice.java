/*
 * Fixed-price terms as message 2111: a base price, free time and free distance as longs plus an
 * optional meter flag, written as fields 2 to 5, read back by number and listed by appendFields
 * for text.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

public final class FixedPrice extends BaseMessage {
    public long basePrice;

    public long freeTime;

    public long freeDistance;

    /** Boxed: PriceCalculator.isFixedPrice unboxes it. */
    public Boolean allowMeter;

    @Override
    public int getId() {
        return 2111;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // Zero longs are not sent; the reader keeps the default 0, so they still read back as 0.
        if (basePrice != 0) adapter.writeInt64(2, basePrice);
        if (freeTime != 0) adapter.writeInt64(3, freeTime);
        if (freeDistance != 0) adapter.writeInt64(4, freeDistance);
        // Null writes nothing, while false is still written as field 5, so unset and false stay
        // apart.
        if (allowMeter != null) adapter.writeBool(5, allowMeter);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: basePrice = source.readInt64(); return true;
            case 3: freeTime = source.readInt64(); return true;
            case 4: freeDistance = source.readInt64(); return true;
            case 5: allowMeter = source.readBool(); return true;
        }
        // Other field numbers return false, unread here.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(basePrice, 2, "basePrice");
        writer.field(freeTime, 3, "freeTime");
        writer.field(freeDistance, 4, "freeDistance");
        writer.field(allowMeter, 5, "allowMeter");
    }
}
