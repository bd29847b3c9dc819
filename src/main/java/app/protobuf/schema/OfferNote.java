/*
 * A single text note as message 2116 in field 2; a null text writes nothing, and appendFields
 * lists it for text output.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

public final class OfferNote extends BaseMessage {
    public String text;

    @Override
    public int getId() {
        return 2116;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // An absent field 2 leaves text null after reading.
        if (text != null) adapter.writeString(2, text);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: text = source.readString(); return true;
        }
        // Other numbers return false, unread here.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(text, 2, "text");
    }
}
