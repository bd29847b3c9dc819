/*
 * Summarises a trip's costs as a protobuf message: many optional Money amounts, a distance, a
 * required time, two repeated lists of TripCharge fees, a coupon flag and a driver payment.
 * writeTo writes message id 256 as field 1 and then each set field by tag, skipping null objects,
 * zero numbers and false. mergeField reads the same tags back, overwriting singular fields and
 * appending to the two lists. Only time is required, so isInitialized checks it alone and writeTo
 * throws MissingFieldException when it is null. Tags 2 to 20 are used except 5, which neither
 * writeTo, mergeField nor describeTo handles.
 */
package app.protobuf.schema;

import format.FlagChoice;
import java.io.IOException;
import java.util.ArrayList;
import logging.Logger;
import app.messaging.ProtoAdapter;
import api.payment.Money;
import output.FieldWriter;
import proto.MissingFieldException;
import proto.ProtoException;
import proto.ProtoHelper;
import proto.ProtoMessage;
import proto.ProtoReader;
import support.ExtensionRegistry;
import support.Strings;
import text.TextWriter;

public final class TripSummary implements ProtoMessage {
    /**
     * Optional even though writeTo places it inside a clazz == null block; it is written only when
     * non-null.
     */
    public Money totalCost;

    /**
     * A primitive, so 0 means absent: writeTo skips it, and reading a message without tag 3 leaves
     * 0.
     */
    public long distance;

    /**
     * Boxed so null can mean unset; it is the one field isInitialized requires.
     */
    public Long time;

    public Money extraCost;

    public Money tripCost;

    public Money couponDiscount;

    public Money finalCost;

    public Money tips;

    public Money cancellationFee;

    /**
     * Repeated tag 12; null until the first entry is read, then each read entry is appended.
     */
    public ArrayList<TripCharge> possibleFees;

    public Money grandTotal;

    /**
     * Repeated tag 14, built and written the same way as possibleFees.
     */
    public ArrayList<TripCharge> appliedFees;

    public Money roundingValue;

    /**
     * Written only when true, so false and absent read back the same.
     */
    public boolean couponApplied;

    /** The payment screen's costs of the order (fields 17 to 20, chosen); driverPayment is in hundredths. */
    public Money deliveryCost;

    public Money reviewTotal;

    public Money surcharge;

    /**
     * Tag 20; like distance, 0 is skipped on write.
     */
    public long driverPayment;

    public TripSummary() {
    }

    @Override
    public final int getId() {
        // Must stay equal to the Message-Id written as field 1.
        return 256;
    }

    @Override
    public final boolean isInitialized() {
        // The Money fields, both fee lists and the primitives are all optional.
        if (time == null) return false;
        return true;
    }

    @Override
    public final void writeTo(
        ProtoAdapter writer,
        boolean flatten,
        java.lang.Class<?> explicitOwner
    ) throws IOException {
        // Any non-null owner other than this class is rejected before the id is written.
        if (explicitOwner != null && !explicitOwner.equals(TripSummary.class)) {
            throw new RuntimeException(Strings.join(TripSummary.class, " does not extends ", explicitOwner));
        }

        writer.writeInt32(1, 256); // Message-Id

        Class<?> clazz;
        // Both branches leave clazz null after the check above, so the totalCost and time blocks
        // always run.
        if (explicitOwner != null && explicitOwner.equals(TripSummary.class)) {
            clazz = null;
        } else {
            clazz = explicitOwner;
        }

        if (clazz == null) {
            // Unlike time, a null totalCost is skipped rather than rejected.
            if (totalCost != null) writer.writeNestedMessage(2, flatten, flatten ? Money.class : null, totalCost);
        }

        if (distance != 0) writer.writeInt64(3, distance); // distance

        if (clazz == null) {
            // The null check comes first so the unboxing of time in writeInt64 can't throw
            // NullPointerException.
            if (time == null) throw new MissingFieldException("TripSummary", "time");
            writer.writeInt64(4, time);
        }

        if (extraCost != null) writer.writeNestedMessage(6, flatten, flatten ? Money.class : null, extraCost); // extraCost

        if (tripCost != null) writer.writeNestedMessage(7, flatten, flatten ? Money.class : null, tripCost); // tripCost

        if (couponDiscount != null) writer.writeNestedMessage(8, flatten, flatten ? Money.class : null, couponDiscount); // couponDiscount

        if (finalCost != null) writer.writeNestedMessage(9, flatten, flatten ? Money.class : null, finalCost); // finalCost

        if (tips != null) writer.writeNestedMessage(10, flatten, flatten ? Money.class : null, tips); // tips

        if (cancellationFee != null) writer.writeNestedMessage(11, flatten, flatten ? Money.class : null, cancellationFee); // cancellationFee

        if (possibleFees != null) {
            // Each fee becomes its own tag-12 entry in list order; an empty list writes nothing.
            for (TripCharge k : possibleFees) {
                writer.writeNestedMessage(12, flatten, flatten ? TripCharge.class : null, k);
            }
        }

        if (grandTotal != null) writer.writeNestedMessage(13, flatten, flatten ? Money.class : null, grandTotal); // grandTotal

        if (appliedFees != null) {
            for (TripCharge k : appliedFees) {
                writer.writeNestedMessage(14, flatten, flatten ? TripCharge.class : null, k);
            }
        }

        if (roundingValue != null) writer.writeNestedMessage(15, flatten, flatten ? Money.class : null, roundingValue); // roundingValue

        // false is what a reader sees without tag 16, so only true needs writing.
        if (couponApplied) writer.writeBool(16, couponApplied); // couponApplied

        // Tags 17 to 20 chosen: no line of the source numbers them.
        if (deliveryCost != null) writer.writeNestedMessage(17, flatten, flatten ? Money.class : null, deliveryCost);
        if (reviewTotal != null) writer.writeNestedMessage(18, flatten, flatten ? Money.class : null, reviewTotal);
        if (surcharge != null) writer.writeNestedMessage(19, flatten, flatten ? Money.class : null, surcharge);
        // The same zero-skip rule as distance applies to driverPayment.
        if (driverPayment != 0) writer.writeInt64(20, driverPayment);
    }

    @Override
    public final void mergeFrom(
        ProtoReader reader,
        ExtensionRegistry extensionRegistry
    ) throws ProtoException {
        // Reading is handed to ProtoHelper with this instance; per-tag decoding is in mergeField.
        ProtoHelper.mergeFrom(this, reader, extensionRegistry);
    }

    @Override
    public final boolean mergeField(
        ProtoReader reader,
        ExtensionRegistry extensionRegistry,
        int tag
    ) throws ProtoException {
        // Singular tags overwrite, so the last occurrence wins; tags 12 and 14 append; tag 5 or
        // any other unknown tag returns false.
        switch (tag) {
            case 2: {
                this.totalCost = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 3: {
                this.distance = reader.readInt64();
                return true;
            }
            case 4: {
                this.time = reader.readInt64();
                return true;
            }
            case 6: {
                this.extraCost = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 7: {
                this.tripCost = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 8: {
                this.couponDiscount = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 9: {
                this.finalCost = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 10: {
                this.tips = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 11: {
                this.cancellationFee = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 12: {
                // Created only when the first fee arrives, so a summary without fees keeps a null
                // list; e.g. two tag-12 entries give a list of two in arrival order.
                if (this.possibleFees == null) this.possibleFees = new ArrayList<>();
                this.possibleFees.add((TripCharge) reader.readMessage(extensionRegistry));
                return true;
            }
            case 13: {
                this.grandTotal = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 14: {
                // Same lazy creation and appending as possibleFees, for tag 14.
                if (this.appliedFees == null) this.appliedFees = new ArrayList<>();
                this.appliedFees.add((TripCharge) reader.readMessage(extensionRegistry));
                return true;
            }
            case 15: {
                this.roundingValue = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 16: {
                this.couponApplied = reader.readBool();
                return true;
            }
            case 17: {
                this.deliveryCost = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 18: {
                this.reviewTotal = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 19: {
                this.surcharge = (Money) reader.readMessage(extensionRegistry);
                return true;
            }
            case 20: {
                this.driverPayment = reader.readInt64();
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
    public final String toString() {
        return Logger.render(new MessageListText(this, 5));
    }

    @Override
    public final void describeTo(TextWriter writer, FlagChoice flag) {
        writer.append("TripSummary{");

        // A truncated flag prints only TripSummary{..} and skips every field.
        if (flag.isTruncated()) {
            writer.append("..}");
            return;
        }

        final FieldWriter fields = new FieldWriter(writer, flag);
        // Printed in writeTo's tag order; only time is starred, as the single field isInitialized
        // requires.
        fields.message(2, "totalCost", this.totalCost);
        fields.scalar(this.distance, 3, "distance");
        fields.scalar(this.time, 4, "time*");
        fields.message(6, "extraCost", this.extraCost);
        fields.message(7, "tripCost", this.tripCost);
        fields.message(8, "couponDiscount", this.couponDiscount);
        fields.message(9, "finalCost", this.finalCost);
        fields.message(10, "tips", this.tips);
        fields.message(11, "cancellationFee", this.cancellationFee);
        fields.repeated(12, "possibleFees", this.possibleFees);
        fields.message(13, "grandTotal", this.grandTotal);
        fields.repeated(14, "appliedFees", this.appliedFees);
        fields.message(15, "roundingValue", this.roundingValue);
        fields.scalar(this.couponApplied, 16, "couponApplied");
        fields.message(17, "deliveryCost", this.deliveryCost);
        fields.message(18, "reviewTotal", this.reviewTotal);
        fields.message(19, "surcharge", this.surcharge);
        fields.scalar(this.driverPayment, 20, "driverPayment");

        writer.append("}");
    }
}
