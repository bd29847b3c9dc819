/*
 * Defines the fee attached to a payment method: a fixed amount, a percent and the method type.
 * writeTo writes type id 908 as field 1 and then amount as field 4, percent as field 2 and the
 * method type's value as field 3. readField reads those three numbers back and reports every other
 * number as unknown. appendTo lists the three fields in the same order writeTo uses.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;
import common.Strings;

import logging.Logger;

import output.FieldWriter;

import printing.Flags;

import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoMessages;
import proto.ProtoReader;

import text.TextWriter;

/**
 * Fee associated with payment method
 */

public final class FeeValue implements ProtoMessage {

    /**
     * Fee fixed value amount
     */
    public long amount;

    /**
     * Fee percent value
     */
    public double percent;

    /**
     * Payment method type
     */
    public PaymentMethod paymentMethodType;

    @Override
    public int getId() {
        return 908;
    }

    /**
     * No field is required, so a fee with every field unset is still a valid message.
     */
    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        // Any extend other than null or FeeValue.class is rejected before the type id is written.
        if (extend != null && !extend.equals(FeeValue.class)) {
            throw new RuntimeException(Strings.concat(FeeValue.class, " does not extends ", extend));
        }
        adapter.writeInt32(1, 908);
        // After this step extend is always null, since only null or this class get past the check
        // above.
        extend = extend != null && extend.equals(FeeValue.class) ? null : extend;
        if (extend == null) {
            // Zero amount, zero percent and a null method type are omitted. Reading such a message
            // back leaves 0, 0.0 and null.
            // The amount is field 4: field 1 is the type id.
            if (this.amount != 0L) {
                adapter.writeInt64(4, this.amount);
            }
            // Percent is a double compared with 0, so both 0.0 and -0.0 are omitted.
            if (this.percent != 0) {
                adapter.writeDouble(2, this.percent);
            }
            if (this.paymentMethodType != null) {
                // Only the enum's numeric value is written; readField maps it back through
                // PaymentMethod.fromValue.
                adapter.writeInt32Value(3, this.paymentMethodType.value);
            }
        }
    }

    @Override
    public void mergeFrom(ProtoReader reader, ExtensionRegistry extensions) throws ProtoException {
        ProtoMessages.mergeFrom(this, reader, extensions);
    }

    /**
     * Reads fields 2 to 4 and returns false for any other number.
     */
    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws ProtoException {
        switch (fieldNumber) {
            case 4: {
                this.amount = source.readInt64();
                break;
            }
            case 2: {
                this.percent = source.readDouble();
                break;
            }
            case 3: {
                this.paymentMethodType = PaymentMethod.fromValue(source.readEnum());
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public void appendTo(TextWriter out, Flags flags) {
        out.append("FeeValue{");
        if (flags.isCompact()) {
            out.append("..}");
            return;
        }
        FieldWriter writer = new FieldWriter(out, flags);
        // The field numbers passed here match those in writeTo, so amount is printed as 4 before
        // percent as 2.
        writer.field(this.amount, 4, "amount");
        writer.field(this.percent, 2, "percent");
        writer.field(this.paymentMethodType, 3, "paymentMethodType");
        out.append("}");
    }

    @Override
    public String toString() {
        return Logger.describe(new ToStringHelper(this, 28));
    }

    @Override
    public TextWriter copyTo(TextWriter out) {
        ProtoMessages.copyTo(this, out);
        return out;
    }
}
