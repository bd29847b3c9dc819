package model;

import api.payment.BaseMessage;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoMessage;
import proto.ProtoReader;

/**
 * Asks the server for the heatmap of a config, offset by a number of milliseconds; the reply is
 * app.protobuf.schema.HeatMapResult. The id is this class's own.
 */
public final class HeatmapRequest extends BaseMessage {
    public Object config;
    public long offset;

    @Override
    public int getId() {
        return 2140;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (config != null) adapter.writeNestedMessage(2, full, null, (ProtoMessage) config);
        if (offset != 0) adapter.writeInt64(3, offset);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: config = source.readMessage(registry); return true;
            case 3: offset = source.readInt64(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(config, 2, "config");
        writer.field(offset, 3, "offset");
    }
}
