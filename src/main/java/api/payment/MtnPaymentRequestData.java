/*
 * Defines payment request data with type id 1485 and no fields of its own. writeTo writes the type
 * id and lets PaymentRequestBase write its fields, and appendTo wraps the base output in this
 * class's name.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import logging.Logger;

import printing.Flags;

import proto.ProtoReader;

import text.TextWriter;

/**
 * MTN Request data
 */

public final class MtnPaymentRequestData extends PaymentRequestBase {

    @Override
    public int getId() {
        return 1485;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        extend = extend != null && extend.equals(MtnPaymentRequestData.class) ? null : extend;
        super.writeFields(adapter, full, extend);
    }

    @Override
    public void writeTo(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        // Only null or this class writes the type id here; any other class is passed to
        // PaymentRequestBase.writeTo.
        if (extend == null || extend.equals(MtnPaymentRequestData.class)) {
            adapter.writeInt32(1, 1485);
            writeFields(adapter, full, extend);
        } else {
            super.writeTo(adapter, full, extend);
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) {
        // Returns false for every field number, so this readField accepts no field.
        return false;
    }

    @Override
    public void appendTo(TextWriter out, Flags flags) {
        out.append("MtnPaymentRequestData{");
        if (flags.isCompact()) {
            out.append("..}");
            return;
        }
        super.appendTo(out, flags);
        out.append("}");
    }

    @Override
    public String toString() {
        return Logger.describe(new ObjectStringer(this, 10));
    }
}
