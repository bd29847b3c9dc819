package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import java.util.ArrayList;
import output.FieldWriter;
import proto.ProtoMessage;
import proto.ProtoReader;

/**
 * One ring of a heat map zone: its outline or a hole. Not final: MessageSerializer casts a
 * ProtoMessage to it. The id is this class's own.
 */
public class HeatMapStop extends BaseMessage {
    /** GeoPoint items, as the heat map layer reads them. */
    public ArrayList points;

    @Override
    public int getId() {
        return 2106;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (points != null) for (Object item : points) adapter.writeNestedMessage(2, full, null, (ProtoMessage) item);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                if (points == null) points = new ArrayList<>();
                points.add((ProtoMessage) source.readMessage(registry));
                return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(points, 2, "points");
    }
}
