/*
 * Message 2113 carries a flag, two Money values, a second Boolean and a PaymentItem, encoded field
 * by field through the BaseMessage hooks. writeFields emits only the set fields. readField maps
 * each tag back to the same member. appendFields lists each member with its tag number for text
 * output.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

import api.payment.Money;

public final class ResultEntry extends BaseMessage {
    public boolean applied;

    public Money amount;

    public Boolean present;

    public Money total;

    public PaymentItem item;

    @Override
    public int getId() {
        return 2113;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // applied is a primitive, so false is never written, and a reader sees an absent field 2
        // as false.
        if (applied) adapter.writeBool(2, true);
        if (amount != null) adapter.writeNestedMessage(3, full, null, amount);
        // present is a boxed Boolean, so unlike applied it can carry an explicit false; only null
        // is left out.
        if (present != null) adapter.writeBool(4, present);
        if (total != null) adapter.writeNestedMessage(5, full, null, total);
        if (item != null) adapter.writeNestedMessage(6, full, null, item);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: applied = source.readBool(); return true;
            case 3: amount = (Money) source.readMessage(registry); return true;
            case 4: present = source.readBool(); return true;
            case 5: total = (Money) source.readMessage(registry); return true;
            case 6: item = (PaymentItem) source.readMessage(registry); return true;
        }
        // Any tag other than 2 to 6 yields false, marking it as not consumed here.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(applied, 2, "applied");
        writer.field(amount, 3, "amount");
        writer.field(present, 4, "present");
        writer.field(total, 5, "total");
        writer.field(item, 6, "item");
    }
}
