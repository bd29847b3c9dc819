/*
 * Message 2040 carries a single string in field 2, written only when it is set.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

public final class ZainCashPayload extends BaseMessage {

    public String value;

    @Override
    public int getId() {
        return 2040;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (value != null) adapter.writeString(2, value);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            // Any other number returns false; a second field 2 replaces the first value.
            case 2: value = source.readString(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        // The value is passed to the text writer even when it is null.
        writer.stringField(2, "value", value);
    }
}
