package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * A geocoded address; name is the text shown for it.
 */
public final class AddressInfo extends BaseMessage {

    public String name;

    @Override
    public int getId() {
        return 2005;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (name != null) adapter.writeString(2, name);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        name = source.readString();
        return true;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.stringField(2, "name", name);
    }
}
