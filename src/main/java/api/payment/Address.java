package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

public final class Address extends BaseMessage {

    public String name;
    public String displayName;

    @Override
    public int getId() {
        return 2031;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (name != null) adapter.writeString(2, name);
        if (displayName != null) adapter.writeString(3, displayName);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: name = source.readString(); return true;
            case 3: displayName = source.readString(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.stringField(2, "name", name);
        writer.stringField(3, "displayName", displayName);
    }
}
