/*
 * Message 144 holds two nested messages, state and details, in fields 2 and 3. Each is written
 * only when non-null and read back by the same number.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoMessage;
import proto.ProtoReader;

public final class TripMessage extends BaseMessage {

    public ProtoMessage state;
    public ProtoMessage details;

    @Override
    public int getId() {
        return 144;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // Both parts pass null as the class even when full is set, unlike the typed nested fields
        // of other messages.
        if (state != null) adapter.writeNestedMessage(2, full, null, state);
        if (details != null) adapter.writeNestedMessage(3, full, null, details);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            // readMessage picks the concrete type with the registry; the cast only requires that
            // it be a ProtoMessage.
            case 2: state = (ProtoMessage) source.readMessage(registry); return true;
            case 3: details = (ProtoMessage) source.readMessage(registry); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.objectField(2, "state", state);
        writer.objectField(3, "details", details);
    }
}
