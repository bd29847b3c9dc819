/*
 * Message 2118 holds one price step as two longs and two doubles in fields 2 to 5, with matching
 * write, read and text output. Each value is written only when non-zero, so a zero is left off the
 * wire and reads back as the default.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

public final class PriceStep extends BaseMessage {
    public long time;

    public double distance;

    public long duration;

    public double extraDistance;

    @Override
    public int getId() {
        return 2118;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (time != 0) adapter.writeInt64(2, time);
        // -0.0 compares equal to 0, so it is skipped too and reads back as 0.0. A NaN distance is
        // non-zero and is sent.
        if (distance != 0) adapter.writeDouble(3, distance);
        if (duration != 0) adapter.writeInt64(4, duration);
        if (extraDistance != 0) adapter.writeDouble(5, extraDistance);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: time = source.readInt64(); return true;
            case 3: distance = source.readDouble(); return true;
            case 4: duration = source.readInt64(); return true;
            case 5: extraDistance = source.readDouble(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(time, 2, "time");
        writer.field(distance, 3, "distance");
        writer.field(duration, 4, "duration");
        writer.field(extraDistance, 5, "extraDistance");
    }
}
