package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/** A vehicle's type as the server names it; a tariff without one is dropped from the profile. */
public final class VehicleType extends BaseMessage {
    public String name;

    @Override
    public int getId() {
        return 2150;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (name != null) adapter.writeString(2, name);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            name = source.readString();
            return true;
        }
        return false;
    }
}
