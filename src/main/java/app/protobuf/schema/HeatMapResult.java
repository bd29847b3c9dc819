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
 * The server's reply to a heatmap request (model.HeatmapRequest): the zones to show and when they
 * expire (clock millis). The session hands it to the waiting request as a heatmap entry. The id is
 * this class's own.
 */
public final class HeatMapResult extends BaseMessage {
    /** HeatMapZone items. */
    public ArrayList zones;

    public long expiresAt;

    @Override
    public int getId() {
        return 2128;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (zones != null) for (Object item : zones) adapter.writeNestedMessage(2, full, null, (ProtoMessage) item);
        if (expiresAt != 0) adapter.writeInt64(3, expiresAt);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                if (zones == null) zones = new ArrayList<>();
                zones.add((HeatMapZone) source.readMessage(registry));
                return true;
            case 3: expiresAt = source.readInt64(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(zones, 2, "zones");
        writer.field(expiresAt, 3, "expiresAt");
    }
}
