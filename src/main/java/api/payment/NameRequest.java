/*
 * Request carrying one optional name as string field 2, under type id 2036.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

public final class NameRequest extends BaseMessage {

    public String name;

    @Override
    public int getId() {
        return 2036;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // A null name leaves field 2 out, so it reads back as null.
        if (name != null) adapter.writeString(2, name);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: name = source.readString(); return true;
        }
        // Other field numbers return false and leave name unchanged.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.stringField(2, "name", name);
    }
}
