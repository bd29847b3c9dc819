package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * A geocoded address; name is the text shown for it. The price functions read it as the event
 * counts of the route too, hence the base class.
 */
public final class AddressInfo extends EventCount {

    public String name;

    @Override
    public int getId() {
        return 2005;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        super.writeFields(adapter, full, extend);
        if (name != null) adapter.writeString(10, name);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber != 10) {
            return super.readField(source, registry, fieldNumber);
        }
        name = source.readString();
        return true;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        super.appendFields(writer);
        writer.stringField(10, "name", name);
    }
}
