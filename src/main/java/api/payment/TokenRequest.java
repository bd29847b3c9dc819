/*
 * Message 2037 carries one token string in field 2, written only when it is non-null.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

public final class TokenRequest extends BaseMessage {

    public String token;

    @Override
    public int getId() {
        return 2037;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (token != null) adapter.writeString(2, token);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        // Only field 2 is consumed; any other number returns false, and a second field 2 replaces
        // the first token.
        switch (fieldNumber) {
            case 2: token = source.readString(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        // The token is handed to the text writer even when it is null.
        writer.stringField(2, "token", token);
    }
}
