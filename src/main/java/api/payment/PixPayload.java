package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * The Pix payload of a wallet top-up response (WalletTopUpResponse.responseData): value is the Pix
 * code to pay (id chosen: no line of the source names it).
 */
public final class PixPayload extends BaseMessage {

    public String value;

    @Override
    public int getId() {
        return 2270;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (value != null) adapter.writeString(2, value);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: value = source.readString(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.stringField(2, "value", value);
    }
}
