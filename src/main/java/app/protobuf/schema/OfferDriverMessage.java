/*
 * Carries a driver offer as a protobuf message: offer, order and driver ids, the driver's
 * acceptance state and an expiry time. writeTo writes message id 289 as field 1 and then the
 * fields in tag order, mergeField reads them back by tag, and describeTo prints them for logs. All
 * four object fields are required, so writeTo throws MissingFieldException at the first null one,
 * while expiresAt is optional and is left out when 0.
 */
package app.protobuf.schema;

import format.FlagChoice;
import java.io.IOException;
import logging.Logger;
import app.messaging.ProtoAdapter;
import api.payment.Channel;
import output.FieldWriter;
import proto.MissingFieldException;
import proto.ProtoException;
import proto.ProtoHelper;
import proto.ProtoMessage;
import proto.ProtoReader;
import support.ExtensionRegistry;
import support.Strings;
import text.TextWriter;

public final class OfferDriverMessage implements ProtoMessage {
    public Channel offerId;

    public Channel orderId;

    public Channel driverId;

    /**
     * Sent as its integer code and turned back into an enum by DriverAcceptance.fromId when read.
     */
    public DriverAcceptance driverAcceptance;

    /**
     * A primitive, so 0 stands for unset: writeTo skips it, and reading a message without tag 5
     * leaves it 0.
     */
    public long expiresAt;

    public OfferDriverMessage() {
    }

    @Override
    public final int getId() {
        // Must stay equal to the Message-Id that writeTo writes as field 1.
        return 289;
    }

    @Override
    public final boolean isInitialized() {
        // expiresAt is not checked because a long can't be null.
        if (offerId == null) return false;
        if (orderId == null) return false;
        if (driverId == null) return false;
        if (driverAcceptance == null) return false;
        return true;
    }

    @Override
    public final void writeTo(
        ProtoAdapter writer,
        boolean flatten,
        java.lang.Class<?> explicitOwner
    ) throws IOException {
        // Only a null owner or this exact class passes; any other class stops the write before the
        // id is sent.
        if (explicitOwner != null && !explicitOwner.equals(OfferDriverMessage.class)) {
            throw new RuntimeException(Strings.join(OfferDriverMessage.class, " does not extends ", explicitOwner));
        }

        writer.writeInt32(1, 289); // Message-Id

        Class<?> clazz;
        // Both branches end with clazz null, since any other non-null owner was rejected above, so
        // each required-field block below always runs.
        if (explicitOwner != null && explicitOwner.equals(OfferDriverMessage.class)) {
            clazz = null;
        } else {
            clazz = explicitOwner;
        }

        if (clazz == null) {
            // Required checks follow tag order, so with several nulls the exception names the
            // first one, e.g. offerId before orderId.
            if (offerId == null) throw new MissingFieldException("OfferDriverMessage", "offerId");
            writer.writeNestedMessage(1, flatten, flatten ? Channel.class : null, offerId);
        }

        if (clazz == null) {
            if (orderId == null) throw new MissingFieldException("OfferDriverMessage", "orderId");
            writer.writeNestedMessage(2, flatten, flatten ? Channel.class : null, orderId);
        }

        if (clazz == null) {
            if (driverId == null) throw new MissingFieldException("OfferDriverMessage", "driverId");
            writer.writeNestedMessage(3, flatten, flatten ? Channel.class : null, driverId);
        }

        if (clazz == null) {
            if (driverAcceptance == null) throw new MissingFieldException("OfferDriverMessage", "driverAcceptance");
            // Only the enum's code goes on the wire; it must stay in step with what
            // DriverAcceptance.fromId maps back in mergeField.
            writer.writeInt32Value(4, driverAcceptance.code);
        }

        if (expiresAt != 0) writer.writeInt64(5, expiresAt); // expiresAt
    }

    @Override
    public final void mergeFrom(
        ProtoReader reader,
        ExtensionRegistry extensionRegistry
    ) throws ProtoException {
        ProtoHelper.mergeFrom(this, reader, extensionRegistry);
    }

    @Override
    public final boolean mergeField(
        ProtoReader reader,
        ExtensionRegistry extensionRegistry,
        int tag
    ) throws ProtoException {
        // Singular fields overwrite any earlier value, so the last occurrence of a tag wins;
        // unknown tags return false.
        switch (tag) {
            case 1: {
                this.offerId = (Channel) reader.readMessage(extensionRegistry);
                return true;
            }
            case 2: {
                this.orderId = (Channel) reader.readMessage(extensionRegistry);
                return true;
            }
            case 3: {
                this.driverId = (Channel) reader.readMessage(extensionRegistry);
                return true;
            }
            case 4: {
                // If fromId yields null for a code, driverAcceptance becomes null and
                // isInitialized then returns false.
                this.driverAcceptance = DriverAcceptance.fromId(reader.readInt32());
                return true;
            }
            case 5: {
                this.expiresAt = reader.readInt64();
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
        return Logger.render(new OfferDriverMessageText(this, 21));
    }

    @Override
    public final void describeTo(TextWriter writer, FlagChoice flag) {
        writer.append("OfferDriverMessage{");

        // A truncated flag prints just OfferDriverMessage{..} and skips every field.
        if (flag.isTruncated()) {
            writer.append("..}");
            return;
        }

        final FieldWriter fields = new FieldWriter(writer, flag);
        // The asterisks mark the four fields isInitialized requires; expiresAt has none.
        fields.message(1, "offerId*", this.offerId);
        fields.message(2, "orderId*", this.orderId);
        fields.message(3, "driverId*", this.driverId);
        fields.scalar(this.driverAcceptance, 4, "driverAcceptance*");
        fields.scalar(this.expiresAt, 5, "expiresAt");

        writer.append("}");
    }
}
