/*
 * Holds a list of arbitrary messages as repeated nested field 2, plus an optional string in field
 * 3. Reading appends each field 2 message and sets value from field 3.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;
import java.util.ArrayList;

import output.FieldWriter;

import proto.ProtoMessage;
import proto.ProtoReader;

public final class PayGatePayload extends BaseMessage {

    public ArrayList<ProtoMessage> items;
    public String value;

    @Override
    public int getId() {
        return 2044;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (items != null) {
            for (ProtoMessage e : items) {
                // Items may be of any message type, so no expected class is passed, even when full
                // is set.
                adapter.writeNestedMessage(2, full, null, e);
            }
        }
        if (value != null) adapter.writeString(3, value);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // The list is created on the first item, so without any field 2 the items field
                // stays null.
                if (items == null) items = new ArrayList<>();
                items.add((ProtoMessage) source.readMessage(registry));
                return true;
            case 3: value = source.readString(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.listField(2, "items", items);
        writer.stringField(3, "value", value);
    }
}
