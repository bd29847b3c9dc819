/*
 * Message 1301 implements ProtoMessage directly rather than through BaseMessage, so it writes its
 * own message id and merges through ProtoHelper. writeTo first writes the id as field 1 and then
 * each set field. mergeField maps tags 2 to 4 back. describeTo renders a text form unless the flag
 * truncates it. The payment method travels flat as an int code, while in memory it sits inside a
 * Condition object.
 */
package app.protobuf.schema;

import api.payment.ChargeType;
import api.payment.Money;
import api.payment.PaymentMethod;
import app.messaging.ProtoAdapter;
import format.FlagChoice;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoException;
import proto.ProtoHelper;
import proto.ProtoMessage;
import proto.ProtoReader;
import support.ExtensionRegistry;
import support.Strings;
import text.TextWriter;

/**
 * A fee of a trip: its kind, its price, and the payment method it applies to (null for any).
 * The app's code does not show this message's id or tags; the ones below are this class's own.
 */
public final class TripCharge implements ProtoMessage {
    public ChargeType type;

    public Money price;

    public Condition condition;

    @Override
    public final int getId() {
        return 1301;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so every instance counts as initialized.
        return true;
    }

    @Override
    public final void writeTo(ProtoAdapter writer, boolean flatten, Class<?> explicitOwner) throws IOException {
        // An owner class other than this one is rejected with a RuntimeException before anything
        // is written; null skips the check.
        if (explicitOwner != null && !explicitOwner.equals(TripCharge.class)) {
            throw new RuntimeException(Strings.join(TripCharge.class, " does not extends ", explicitOwner));
        }
        // Written unconditionally and first, ahead of every data field.
        writer.writeInt32(1, 1301); // Message-Id
        // The charge type goes out as its ordinal and is read back through ChargeType.values(), so
        // the order of the constants must stay fixed.
        if (type != null) writer.writeInt32Value(2, type.ordinal());
        if (price != null) writer.writeNestedMessage(3, flatten, flatten ? Money.class : null, price);
        // A Condition without a payment method writes nothing, so after a round trip condition
        // comes back null rather than as an empty Condition.
        if (condition != null && condition.paymentMethod != null) writer.writeInt32Value(4, condition.paymentMethod.code);
    }

    @Override
    public final void mergeFrom(ProtoReader reader, ExtensionRegistry extensionRegistry) throws ProtoException {
        ProtoHelper.mergeFrom(this, reader, extensionRegistry);
    }

    @Override
    public final boolean mergeField(ProtoReader reader, ExtensionRegistry extensionRegistry, int tag) throws IOException {
        switch (tag) {
            case 2: {
                this.type = reader.readEnum(ChargeType.values(), null);
                return true;
            }
            case 3: {
                this.price = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 4: {
                // Each field 4 entry replaces condition with a new Condition, so a later entry
                // wins over an earlier one.
                this.condition = new Condition();
                // The int becomes a PaymentMethod again through its code, the counterpart of
                // paymentMethod.code in writeTo.
                this.condition.paymentMethod = PaymentMethod.fromCode(reader.readInt32());
                return true;
            }
            default: return false;
        }
    }

    @Override
    public final TextWriter appendUnknownFields(TextWriter writer) {
        ProtoHelper.writeUnknownFields(this, writer);
        return writer;
    }

    @Override
    public final void describeTo(TextWriter writer, FlagChoice flag) {
        writer.append("TripCharge{");
        // When truncated, only "TripCharge{..}" is appended and no field is visited.
        if (flag.isTruncated()) {
            writer.append("..}");
            return;
        }
        final FieldWriter fields = new FieldWriter(writer, flag);
        fields.scalar(this.type, 2, "type");
        fields.message(3, "price", this.price);
        // A null condition shows as a null paymentMethod, the same as a Condition without a
        // payment method.
        fields.scalar(this.condition == null ? null : this.condition.paymentMethod, 4, "paymentMethod");
        writer.append("}");
    }

    /** When the fee applies. */
    public static final class Condition {
        public PaymentMethod paymentMethod;
    }
}
