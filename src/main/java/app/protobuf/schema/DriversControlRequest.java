package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

/**
 * Turns the feed of the other drivers on the map (DriverSnapshot messages) on or off. The id is
 * this class's own.
 */
public final class DriversControlRequest extends BaseMessage {
    public boolean enabled;

    @Override
    public int getId() {
        return 2141;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (enabled) adapter.writeBool(2, enabled);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            enabled = source.readBool();
            return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(enabled, 2, "enabled");
    }
}
