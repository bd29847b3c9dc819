/*
 * Message 2058 holds a repeated list of FeeValue entries in field 2 and an optional charge type in
 * field 3. Fees are written one entry per element and collected back into a list that is created
 * on first read.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;
import java.util.ArrayList;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * The fees a payment method adds to a payment.
 */
public final class TransactionalFee extends BaseMessage {

    /**
     * Null until the first fee is read; writing skips a null list, and an empty list also produces
     * no field 2.
     */
    public ArrayList<FeeValue> fees;

    /** The kind of charge, when this is one of a tariff's extra charges (field 3, chosen). */
    public ChargeType type;

    @Override
    public int getId() {
        return 2058;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (fees != null) {
            for (FeeValue e : fees) {
                // Each fee becomes its own field-2 entry, so three fees give three nested messages
                // with the same number, in list order.
                adapter.writeNestedMessage(2, full, full ? FeeValue.class : null, e);
            }
        }
        // The type goes out as its ordinal, so reordering the ChargeType constants changes what is
        // sent.
        if (type != null) adapter.writeInt32(3, type.ordinal());
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // Created on demand, so a message with no fees keeps fees null rather than empty.
                if (fees == null) fees = new ArrayList<>();
                fees.add((FeeValue) source.readMessage(registry));
                return true;
            // Decoded against ChargeType.values(), the same ordinal order that writeFields uses.
            case 3: type = source.readEnum(ChargeType.values(), type); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.listField(2, "fees", fees);
        writer.field(type, 3, "type");
    }
}
