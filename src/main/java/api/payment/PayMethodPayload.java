/*
 * Four optional strings, value, extra, third and fourth, in fields 2 to 5 under type id 2045. Each
 * is written only when it is non-null and is read back by the same number.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

public final class PayMethodPayload extends BaseMessage {

    public String value;
    public String extra;
    public String third;
    public String fourth;

    @Override
    public int getId() {
        return 2045;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (value != null) adapter.writeString(2, value);
        if (extra != null) adapter.writeString(3, extra);
        if (third != null) adapter.writeString(4, third);
        if (fourth != null) adapter.writeString(5, fourth);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: value = source.readString(); return true;
            case 3: extra = source.readString(); return true;
            case 4: third = source.readString(); return true;
            case 5: fourth = source.readString(); return true;
        }
        // Any field number outside 2 to 5 returns false and changes nothing.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        // Printing follows the same field-number order used for writing.
        writer.stringField(2, "value", value);
        writer.stringField(3, "extra", extra);
        writer.stringField(4, "third", third);
        writer.stringField(5, "fourth", fourth);
    }
}
