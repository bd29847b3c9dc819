/*
 * Message 129 carries an active flag in field 2 and a display text in field 3; both are optional
 * on the wire.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * Turns the session's active state on or off; text is shown while active.
 */
public final class StateMessage extends BaseMessage {

    public boolean active;
    public String text;

    @Override
    public int getId() {
        return 129;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // Only true is written, so false and absent look the same; a fresh instance reading a
        // message without field 2 keeps false.
        if (active) adapter.writeBool(2, true);
        if (text != null) adapter.writeString(3, text);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            // The value read is stored as it is, so an explicit false on the wire also clears a
            // flag set before.
            case 2: active = source.readBool(); return true;
            case 3: text = source.readString(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(active, 2, "active");
        // Text is passed on even when null; the flag is always passed.
        writer.stringField(3, "text", text);
    }
}
