/*
 * Carries a discount rule as protobuf message 2119: a list of Money amounts, a fixed Money amount,
 * a percentage and a percentageCap Money. writeFields and readField use the same field numbers, 2
 * to 5, and appendFields names each one for text output. Unset parts are skipped when writing:
 * null objects and a percentage of exactly 0.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;
import proto.ProtoMessage;

import api.payment.Money;
import java.util.ArrayList;

public final class DiscountRule extends BaseMessage {
    public ArrayList discounts;

    public Money fixedDiscount;

    public double percentage;

    public Money percentageCap;

    @Override
    public int getId() {
        return 2119;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (discounts != null) for (Object item : discounts) adapter.writeNestedMessage(2, full, null, (ProtoMessage) item);
        if (fixedDiscount != null) adapter.writeNestedMessage(3, full, null, fixedDiscount);
        if (percentage != 0) adapter.writeDouble(4, percentage);
        if (percentageCap != null) adapter.writeNestedMessage(5, full, null, percentageCap);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                if (discounts == null) discounts = new ArrayList<>();
                // Each field 2 entry is cast to Money and appended; the list is created only on
                // the first one, so with none it stays null.
                discounts.add((Money) source.readMessage(registry));
                return true;
            case 3: fixedDiscount = (Money) source.readMessage(registry); return true;
            case 4: percentage = source.readDouble(); return true;
            case 5: percentageCap = (Money) source.readMessage(registry); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(discounts, 2, "discounts");
        writer.field(fixedDiscount, 3, "fixedDiscount");
        writer.field(percentage, 4, "percentage");
        writer.field(percentageCap, 5, "percentageCap");
    }
}
