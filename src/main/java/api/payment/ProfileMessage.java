/*
 * Message 173 pairs a nested profile message with an address in fields 2 and 3. Each part is
 * written only when non-null, read back from the same numbers, and listed in the text form in that
 * order.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoMessage;
import proto.ProtoReader;

public final class ProfileMessage extends BaseMessage {

    public ProtoMessage profile;
    public Address address;

    @Override
    public int getId() {
        return 173;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (profile != null) adapter.writeNestedMessage(2, full, null, profile);
        // Only the address passes its class when full is set; the profile always passes null, as
        // it is typed only as ProtoMessage.
        if (address != null) adapter.writeNestedMessage(3, full, full ? Address.class : null, address);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: profile = (ProtoMessage) source.readMessage(registry); return true;
            // The cast means a message of another type under field 3 fails with
            // ClassCastException, not a skipped field.
            case 3: address = (Address) source.readMessage(registry); return true;
        }
        // False marks the number as not handled here; nothing is read from the source on that
        // path.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.objectField(2, "profile", profile);
        writer.objectField(3, "address", address);
    }
}
