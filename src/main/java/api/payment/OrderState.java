/*
 * Holds one string id as field 2 under type id 2052, reading and printing it by the same number.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * The state of an order as cached by its id.
 */
public final class OrderState extends BaseMessage {

    public String id;

    @Override
    public int getId() {
        return 2052;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // A null id omits the field, but an empty string is still written.
        if (id != null) adapter.writeString(2, id);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: id = source.readString(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.stringField(2, "id", id);
    }
}
