/*
 * Message 2114 wraps one Money total as field 2. It is written only when non-null, read back with
 * a cast to Money, and printed under the same number and name; any other field number is not
 * consumed, and readField returns false.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

import api.payment.Money;

public final class PaymentItem extends BaseMessage {
    public Money total;

    @Override
    public int getId() {
        return 2114;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (total != null) adapter.writeNestedMessage(2, full, null, total);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: total = (Money) source.readMessage(registry); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(total, 2, "total");
    }
}
