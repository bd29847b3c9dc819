/*
 * An offer as message 402. writeFields emits fields 2 to 20 in number order, skipping nulls, zeros
 * and null enums; readField sets one field per number; appendFields lists fields 2 to 19 by name
 * for text. Enums go as ordinals through writeInt32Value and come back through readEnum over the
 * enum's values, so the wire value follows constant order.
 */
package app.protobuf.schema;

import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

/**
 * An offer as OfferTracker holds it; the offer hub stores it as a message, so it is one.
 * Not final: callers cast received messages to it.
 */
public class OfferDetails extends api.payment.BaseMessage {
    /** The code offers come with on the socket bus. */
    @Override
    public int getId() {
        return 402;
    }

    /**
     * id and channel are both Channel messages, fields 2 and 3.
     */
    public Channel id;

    public Channel channel;

    public OfferStatus status;

    /**
     * Shares OfferStatus with status: field 4 is status, field 5 this one.
     */
    public OfferStatus dispatchState;

    public DispatchOrigin origin;

    public BatchConfig rideState;

    public OrderSummary summary;

    public PaymentFlags payment;

    public PaymentFlags paymentFlags;

    public OfferNote note;

    public long deadline;

    public long timeout;

    public long count;

    /**
     * Written as a double in field 15 only when not 0.0.
     */
    public double rate;

    /** When the offer was sent. */
    public long startTime;

    /** Estimated time to the pickup, in milliseconds; null when not estimated. */
    public Long eta;

    /** Estimated distance to the pickup, in metres; null when not estimated. */
    public Long distance;

    /** A fee on top of the fare; null when there is none. */
    public api.payment.Money extraFee;

    public Source source;

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (id != null) adapter.writeNestedMessage(2, full, null, id);
        if (channel != null) adapter.writeNestedMessage(3, full, null, channel);
        // Ordinal on the wire: ACCEPTED writes 1 and NONE writes 0; a null status writes nothing.
        if (status != null) adapter.writeInt32Value(4, status.ordinal());
        if (dispatchState != null) adapter.writeInt32Value(5, dispatchState.ordinal());
        if (origin != null) adapter.writeInt32Value(6, origin.ordinal());
        if (rideState != null) adapter.writeNestedMessage(7, full, null, rideState);
        if (summary != null) adapter.writeNestedMessage(8, full, null, summary);
        if (payment != null) adapter.writeNestedMessage(9, full, null, payment);
        if (paymentFlags != null) adapter.writeNestedMessage(10, full, null, paymentFlags);
        if (note != null) adapter.writeNestedMessage(11, full, null, note);
        // Zero longs are not sent; the reader keeps the default 0, so they still read back as 0.
        if (deadline != 0) adapter.writeInt64(12, deadline);
        if (timeout != 0) adapter.writeInt64(13, timeout);
        if (count != 0) adapter.writeInt64(14, count);
        if (rate != 0) adapter.writeDouble(15, rate);
        if (startTime != 0) adapter.writeInt64(16, startTime);
        // Boxed eta and distance use null for absent, so an eta of 0 is still written as field 17
        // and stays distinct from not estimated.
        if (eta != null) adapter.writeInt64(17, eta);
        if (distance != null) adapter.writeInt64(18, distance);
        if (extraFee != null) adapter.writeNestedMessage(19, full, null, extraFee);
        // Only the source's type goes out, as its DispatchOrigin ordinal in field 20; a Source
        // with a null type writes nothing.
        if (source != null && source.type != null) adapter.writeInt32Value(20, source.type.ordinal());
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: id = (Channel) source.readMessage(registry); return true;
            case 3: channel = (Channel) source.readMessage(registry); return true;
            // readEnum gets OfferStatus.values(), the same constants whose ordinals writeFields
            // sent.
            case 4: status = source.readEnum(OfferStatus.values(), status); return true;
            case 5: dispatchState = source.readEnum(OfferStatus.values(), dispatchState); return true;
            case 6: origin = source.readEnum(DispatchOrigin.values(), origin); return true;
            case 7: rideState = (BatchConfig) source.readMessage(registry); return true;
            case 8: summary = (OrderSummary) source.readMessage(registry); return true;
            case 9: payment = (PaymentFlags) source.readMessage(registry); return true;
            case 10: paymentFlags = (PaymentFlags) source.readMessage(registry); return true;
            case 11: note = (OfferNote) source.readMessage(registry); return true;
            case 12: deadline = source.readInt64(); return true;
            case 13: timeout = source.readInt64(); return true;
            case 14: count = source.readInt64(); return true;
            case 15: rate = source.readDouble(); return true;
            case 16: startTime = source.readInt64(); return true;
            case 17: eta = source.readInt64(); return true;
            case 18: distance = source.readInt64(); return true;
            case 19: extraFee = (api.payment.Money) source.readMessage(registry); return true;
            // The parameter named source hides the field, so this.source is needed; a new Source
            // is made on each field 20, keeping only the last one read.
            case 20:
                this.source = new Source();
                this.source.type = source.readEnum(DispatchOrigin.values(), this.source.type);
                return true;
        }
        // Other numbers return false, unread here.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        // Lists fields with their wire numbers and names in the order writeFields uses.
        writer.field(id, 2, "id");
        writer.field(channel, 3, "channel");
        writer.field(status, 4, "status");
        writer.field(dispatchState, 5, "dispatchState");
        writer.field(origin, 6, "origin");
        writer.field(rideState, 7, "rideState");
        writer.field(summary, 8, "summary");
        writer.field(payment, 9, "payment");
        writer.field(paymentFlags, 10, "paymentFlags");
        writer.field(note, 11, "note");
        writer.field(deadline, 12, "deadline");
        writer.field(timeout, 13, "timeout");
        writer.field(count, 14, "count");
        writer.field(rate, 15, "rate");
        writer.field(startTime, 16, "startTime");
        writer.field(eta, 17, "eta");
        writer.field(distance, 18, "distance");
        writer.field(extraFee, 19, "extraFee");
    }

    /**
     * Holds the dispatch origin from field 20; readField builds a fresh one on each read.
     */
    public static final class Source {
        public DispatchOrigin type;
    }
}
