/*
 * Payment request data, type id 2039, that adds two optional strings in fields 2 and 3 on top of
 * what PaymentRequestBase handles. It is printed through appendNamed.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import printing.Flags;

import proto.ProtoReader;

import text.TextWriter;

public final class PayGatePaymentRequestData extends PaymentRequestBase {

    public String primary;
    public String secondary;

    @Override
    public int getId() {
        return 2039;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // The base fields are written before this class's own fields.
        super.writeFields(adapter, full, extend);
        if (primary != null) adapter.writeString(2, primary);
        if (secondary != null) adapter.writeString(3, secondary);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: primary = source.readString(); return true;
            case 3: secondary = source.readString(); return true;
        }
        // Field numbers this class does not own fall through to the base class.
        return super.readField(source, registry, fieldNumber);
    }

    @Override
    public void appendFields(FieldWriter writer) {
        // Prints the base fields first, matching the order used for writing.
        super.appendFields(writer);
        writer.stringField(2, "primary", primary);
        writer.stringField(3, "secondary", secondary);
    }

    @Override
    public void appendTo(TextWriter out, Flags flags) {
        appendNamed(out, flags);
    }
}
