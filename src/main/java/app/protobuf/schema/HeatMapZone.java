/*
 * One heat map zone as message 2129: an outline ring, any number of hole rings and an optional
 * level. writeFields emits the outline, one field-3 entry per hole, then the level; readField
 * rebuilds them in the same shape.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;
import proto.ProtoMessage;

import java.util.ArrayList;

public final class HeatMapZone extends BaseMessage {
    public HeatMapStop outline;

    /** HeatMapStop items. */
    public ArrayList holes;

    /** Demand level; DriverEventConsumer styles the zone by ranges of ten. */
    public Integer level;

    @Override
    public int getId() {
        return 2129;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (outline != null) adapter.writeNestedMessage(2, full, null, outline);
        // Each hole becomes its own field-3 nested message in list order; an item that is not a
        // ProtoMessage throws ClassCastException.
        if (holes != null) for (Object item : holes) adapter.writeNestedMessage(3, full, null, (ProtoMessage) item);
        // A null level writes nothing, but a level of 0 is still written.
        if (level != null) adapter.writeInt32(4, level);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: outline = (HeatMapStop) source.readMessage(registry); return true;
            case 3:
                // Made on the first hole read, so a zone without holes keeps holes null.
                if (holes == null) holes = new ArrayList<>();
                holes.add((HeatMapStop) source.readMessage(registry));
                return true;
            case 4: level = source.readInt32(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(outline, 2, "outline");
        writer.field(holes, 3, "holes");
        writer.field(level, 4, "level");
    }
}
