/*
 * Defines payment response data with type id 1486 that adds a payment instruction string to
 * PaymentResponseBase. writeTo writes the type id and calls writeFields, which writes the base
 * fields before the instruction as field 2. readField reads only field 2. appendTo prints the base
 * fields, a separator and then the instruction.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;
import common.Strings;

import logging.Logger;

import printing.Flags;

import proto.ProtoReader;

import text.TextWriter;

/**
 * MTN Response data
 */

public final class MtnPaymentResponseData extends PaymentResponseBase {

    /**
     * Payment instruction
     */
    public String paymentInstruction;

    @Override
    public int getId() {
        return 1486;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        // Null or this class writes the full message; any other class is left to
        // PaymentResponseBase.writeTo.
        if (extend == null || extend.equals(MtnPaymentResponseData.class)) {
            adapter.writeInt32(1, 1486);
            writeFields(adapter, full, extend);
        } else {
            super.writeTo(adapter, full, extend);
        }
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        // If extend is null after this step, the instruction below is written; if a base class is
        // still left in extend, the instruction is skipped.
        extend = extend != null && extend.equals(MtnPaymentResponseData.class) ? null : extend;
        super.writeFields(adapter, full, extend);
        if (extend == null) {
            // A null instruction is omitted and stays null when the message is read back.
            if (this.paymentInstruction != null) {
                adapter.writeString(2, this.paymentInstruction);
            }
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws java.io.IOException {
        switch (fieldNumber) {
            case 2: {
                this.paymentInstruction = source.readString();
                break;
            }
            default: {
                // Any number other than 2 returns false, and base class fields are not read by
                // this method.
                return false;
            }
        }
        return true;
    }

    @Override
    public void appendTo(TextWriter out, Flags flags) {
        out.append("MtnPaymentResponseData{");
        if (flags.isCompact()) {
            out.append("..}");
            return;
        }
        super.appendTo(out, flags);
        Strings.appendSeparator(out, ", ", out, flags).stringField(2, "paymentInstruction", this.paymentInstruction);
        out.append("}");
    }

    @Override
    public String toString() {
        return Logger.describe(new ObjectStringer(this, 11));
    }
}
