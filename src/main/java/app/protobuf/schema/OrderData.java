/*
 * A full order as message 2122, built on OrderInfo. writeFields and appendFields handle the
 * parent's fields first, then fields 7 and 9 to 24 here; readField tries its own numbers and hands
 * the rest to OrderInfo. Three nested messages, Timeline (2123), Extras (2124) and Terms (2125),
 * carry the steps and payments, the payment-screen extras and the cancellation terms.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoMessage;
import proto.ProtoReader;
import java.util.ArrayList;
import java.util.List;

import model.PaymentMethod;

/**
 * A full order as OrderTracker reads it through its OrderEnvelope.
 */
public final class OrderData extends OrderInfo {
    /**
     * The order's id, a Channel message in field 7.
     */
    public Channel id;

    /**
     * config and batchConfig are both BatchConfig messages, fields 9 and 10.
     */
    public BatchConfig config;

    public BatchConfig batchConfig;

    /**
     * payment and pause share PaymentFlags, as fields 11 and 12.
     */
    public PaymentFlags payment;

    public PaymentFlags pause;

    public OrderSummary summary;

    /** The costs of the trip, which the payment screen shows and edits. */
    public TripSummary costs;

    public Extras extras;

    /** The passenger pays cash and wants change. */
    public boolean giveChange;

    /** The promotion the order is priced with; null for none. */
    public DiscountRule promotion;

    /**
     * Steps, payments and times, sent as a nested Timeline in field 18.
     */
    public Timeline timeline;

    /**
     * Cancellation terms, a nested Terms in field 19.
     */
    public Terms terms;

    /**
     * A double written in field 20 only when not 0.0.
     */
    public double rate;

    /** Grows with each change of the order. */
    public int version;

    /** The passenger's name and photo, and the order's route. */
    public orderdata.OrderData passenger;

    /** The pickup channel and the stop's place and contact. */
    public orders.OrderDetails details;

    /** The passenger's note on how they pay; null when none. */
    public String paymentNote;

    @Override
    public int getId() {
        return 2122;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // Parent first: the output holds OrderInfo's fields before fields 7 to 24 here.
        super.writeFields(adapter, full, extend);
        if (id != null) adapter.writeNestedMessage(7, full, null, id);
        if (config != null) adapter.writeNestedMessage(9, full, null, config);
        if (batchConfig != null) adapter.writeNestedMessage(10, full, null, batchConfig);
        if (payment != null) adapter.writeNestedMessage(11, full, null, payment);
        if (pause != null) adapter.writeNestedMessage(12, full, null, pause);
        if (summary != null) adapter.writeNestedMessage(13, full, null, summary);
        if (costs != null) adapter.writeNestedMessage(14, full, null, costs);
        if (extras != null) adapter.writeNestedMessage(15, full, null, extras);
        // Only true is written; false is the reader's default, so nothing is lost.
        if (giveChange) adapter.writeBool(16, true);
        if (promotion != null) adapter.writeNestedMessage(17, full, null, promotion);
        if (timeline != null) adapter.writeNestedMessage(18, full, null, timeline);
        if (terms != null) adapter.writeNestedMessage(19, full, null, terms);
        // Exactly 0.0 is skipped; -0.0 also compares equal to 0, so it is dropped too.
        if (rate != 0) adapter.writeDouble(20, rate);
        // A version of 0 is not sent and reads back as the default 0.
        if (version != 0) adapter.writeInt32(21, version);
        // The other package's OrderData, not this class, written as field 22.
        if (passenger != null) adapter.writeNestedMessage(22, full, null, passenger);
        if (details != null) adapter.writeNestedMessage(23, full, null, details);
        if (paymentNote != null) adapter.writeString(24, paymentNote);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        // This class's numbers are checked before the parent's, so a new field here must not reuse
        // a number that OrderInfo reads, or the parent would never see it.
        switch (fieldNumber) {
            case 7: id = (Channel) source.readMessage(registry); return true;
            case 9: config = (BatchConfig) source.readMessage(registry); return true;
            case 10: batchConfig = (BatchConfig) source.readMessage(registry); return true;
            case 11: payment = (PaymentFlags) source.readMessage(registry); return true;
            case 12: pause = (PaymentFlags) source.readMessage(registry); return true;
            case 13: summary = (OrderSummary) source.readMessage(registry); return true;
            case 14: costs = (TripSummary) source.readMessage(registry); return true;
            case 15: extras = (Extras) source.readMessage(registry); return true;
            case 16: giveChange = source.readBool(); return true;
            case 17: promotion = (DiscountRule) source.readMessage(registry); return true;
            case 18: timeline = (Timeline) source.readMessage(registry); return true;
            case 19: terms = (Terms) source.readMessage(registry); return true;
            case 20: rate = source.readDouble(); return true;
            case 21: version = source.readInt32(); return true;
            // The package prefix picks orderdata.OrderData, which shares this class's simple name.
            case 22: passenger = (orderdata.OrderData) source.readMessage(registry); return true;
            case 23: details = (orders.OrderDetails) source.readMessage(registry); return true;
            // A missing field 24 leaves paymentNote null.
            case 24: paymentNote = source.readString(); return true;
        }
        // Numbers not matched here go to OrderInfo, whose answer is returned.
        return super.readField(source, registry, fieldNumber);
    }

    @Override
    public void appendFields(FieldWriter writer) {
        // Parent fields print first, matching the order of writeFields.
        super.appendFields(writer);
        writer.field(id, 7, "id");
        writer.field(config, 9, "config");
        writer.field(batchConfig, 10, "batchConfig");
        writer.field(payment, 11, "payment");
        writer.field(pause, 12, "pause");
        writer.field(summary, 13, "summary");
        writer.field(costs, 14, "costs");
        writer.field(extras, 15, "extras");
        writer.field(giveChange, 16, "giveChange");
        writer.field(promotion, 17, "promotion");
        writer.field(timeline, 18, "timeline");
        writer.field(terms, 19, "terms");
        writer.field(rate, 20, "rate");
        writer.field(version, 21, "version");
        writer.field(passenger, 22, "passenger");
        writer.field(details, 23, "details");
        writer.field(paymentNote, 24, "paymentNote");
    }

    /**
     * Message 2123: steps and payments as repeated fields 2 and 3, plus created and updated times
     * in fields 4 and 5; updatedAt is boxed, so null means unset, while a zero createdAt is not
     * sent.
     */
    public static final class Timeline extends BaseMessage {
        /** OrderStep items. */
        public ArrayList steps;

        /** Payment items. */
        public ArrayList payments;

        public long createdAt;

        public Long updatedAt;

        @Override
        public int getId() {
            return 2123;
        }

        @Override
        public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
            // One nested message per step, in list order; an item that is not a ProtoMessage
            // throws ClassCastException.
            if (steps != null) for (Object item : steps) adapter.writeNestedMessage(2, full, null, (ProtoMessage) item);
            if (payments != null) for (Object item : payments) adapter.writeNestedMessage(3, full, null, (ProtoMessage) item);
            if (createdAt != 0) adapter.writeInt64(4, createdAt);
            // An updatedAt of 0 is still written, since only null is skipped.
            if (updatedAt != null) adapter.writeInt64(5, updatedAt);
        }

        @Override
        public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
            switch (fieldNumber) {
                case 2:
                    // The lists start null and are made on their first item, so an order with no
                    // steps keeps steps null.
                    if (steps == null) steps = new ArrayList<>();
                    steps.add((OrderStep) source.readMessage(registry));
                    return true;
                case 3:
                    if (payments == null) payments = new ArrayList<>();
                    // Payments are cast to api.payment.Payment, so another message type throws
                    // ClassCastException.
                    payments.add((api.payment.Payment) source.readMessage(registry));
                    return true;
                case 4: createdAt = source.readInt64(); return true;
                // Reading field 5 always gives a non-null updatedAt, even when its value is 0.
                case 5: updatedAt = source.readInt64(); return true;
            }
            return false;
        }

        @Override
        public void appendFields(FieldWriter writer) {
            writer.field(steps, 2, "steps");
            writer.field(payments, 3, "payments");
            writer.field(createdAt, 4, "createdAt");
            writer.field(updatedAt, 5, "updatedAt");
        }
    }

    /** What the payment screen reads besides the details: the delivery and the allowed methods. */
    public static final class Extras extends BaseMessage {
        /**
         * A JSON string carried as text in field 2; nothing here parses it.
         */
        public String extraDetailsJson;

        /**
         * Sent as repeated field 3, one PaymentMethod ordinal per entry.
         */
        public List<PaymentMethod> paymentMethods;

        /**
         * A double in field 4, skipped when 0.0.
         */
        public double deliveryRate;

        @Override
        public int getId() {
            return 2124;
        }

        @Override
        public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
            if (extraDetailsJson != null) adapter.writeString(2, extraDetailsJson);
            // Each method goes as its ordinal, one field-3 entry each: the third PaymentMethod
            // constant is sent as 2. Items are cast to Enum, so a non-enum item throws.
            if (paymentMethods != null) for (Object item : paymentMethods) adapter.writeInt32Value(3, ((Enum) item).ordinal());
            if (deliveryRate != 0) adapter.writeDouble(4, deliveryRate);
        }

        @Override
        public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
            switch (fieldNumber) {
                case 2: extraDetailsJson = source.readString(); return true;
                case 3:
                    // Made on the first field 3 even if that value yields null, so an empty list
                    // means field 3 arrived but no method was kept.
                    if (paymentMethods == null) paymentMethods = new ArrayList<>();
                    PaymentMethod method = source.readEnum(PaymentMethod.values(), null);
                    // Null results from readEnum are dropped, so the list holds only methods it
                    // returned.
                    if (method != null) paymentMethods.add(method);
                    return true;
                case 4: deliveryRate = source.readDouble(); return true;
            }
            return false;
        }

        @Override
        public void appendFields(FieldWriter writer) {
            writer.field(extraDetailsJson, 2, "extraDetailsJson");
            writer.field(paymentMethods, 3, "paymentMethods");
            writer.field(deliveryRate, 4, "deliveryRate");
        }
    }

    /**
     * Message 2125: a cancellation-fee flag and two Money amounts; the flag is sent only when true
     * and each amount only when set.
     */
    public static final class Terms extends BaseMessage {
        public boolean cancelFeeEnabled;

        public api.payment.Money cancellationFee;

        public api.payment.Money penalty;

        @Override
        public int getId() {
            return 2125;
        }

        @Override
        public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
            // False is not sent, so it reads back as the default false.
            if (cancelFeeEnabled) adapter.writeBool(2, true);
            // Money amounts go as nested messages, fields 3 and 4.
            if (cancellationFee != null) adapter.writeNestedMessage(3, full, null, cancellationFee);
            if (penalty != null) adapter.writeNestedMessage(4, full, null, penalty);
        }

        @Override
        public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
            switch (fieldNumber) {
                case 2: cancelFeeEnabled = source.readBool(); return true;
                case 3: cancellationFee = (api.payment.Money) source.readMessage(registry); return true;
                case 4: penalty = (api.payment.Money) source.readMessage(registry); return true;
            }
            // Other numbers return false, unread here.
            return false;
        }

        @Override
        public void appendFields(FieldWriter writer) {
            // Listed for text in field-number order, the same as writeFields.
            writer.field(cancelFeeEnabled, 2, "cancelFeeEnabled");
            writer.field(cancellationFee, 3, "cancellationFee");
            writer.field(penalty, 4, "penalty");
        }
    }
}
