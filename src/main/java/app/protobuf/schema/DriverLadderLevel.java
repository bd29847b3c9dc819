/*
 * Holds one driver ladder level as a protobuf message: an id, a level number, four numeric
 * thresholds, optional subscription info and a rate plan id. writeTo first emits the message id
 * 1289 as field 1 and then each field by tag, throwing MissingFieldException when a required field
 * is null. mergeField fills the fields back in by tag, and describeTo prints them for logs. The
 * three required fields are the object-typed ones that isInitialized checks, and the same three
 * carry an asterisk in describeTo.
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

public final class DriverLadderLevel implements ProtoMessage {
    public Channel driverLadderLevelId;

    /**
     * Boxed so that an unset level (null) can be told apart from level 0; it is required, so
     * writeTo unboxes it only after its null check.
     */
    public Integer level;

    /**
     * The int and double fields from here on are optional: writeTo skips any that hold 0, so a
     * zero threshold and a missing one read back the same.
     */
    public int completedRidesThreshold;

    public int daysActiveThreshold;

    public double cancellationRateThreshold;

    public double driverRatingThreshold;

    public SubscriptionPlanInfo subscriptionPlanInfo;

    public Channel ratePlanId;

    public DriverLadderLevel() {
    }

    @Override
    public final int getId() {
        // Must stay equal to the Message-Id that writeTo writes as field 1.
        return 1289;
    }

    @Override
    public final boolean isInitialized() {
        // Only the three required fields are checked; the thresholds and subscriptionPlanInfo may
        // stay unset.
        if (driverLadderLevelId == null) return false;
        if (level == null) return false;
        if (ratePlanId == null) return false;
        return true;
    }

    @Override
    public final void writeTo(
        ProtoAdapter writer,
        boolean flatten,
        java.lang.Class<?> explicitOwner
    ) throws IOException {
        // Only a null owner or this exact class is accepted; any other class is rejected before
        // anything is written to the adapter.
        if (explicitOwner != null && !explicitOwner.equals(DriverLadderLevel.class)) {
            throw new RuntimeException(Strings.join(DriverLadderLevel.class, " does not extends ", explicitOwner));
        }

        writer.writeInt32(1, 1289); // Message-Id

        Class<?> clazz;
        // Both branches leave clazz null, because a different non-null owner was already rejected
        // above, so every clazz == null block below always runs.
        if (explicitOwner != null && explicitOwner.equals(DriverLadderLevel.class)) {
            clazz = null;
        } else {
            clazz = explicitOwner;
        }

        if (clazz == null) {
            // Required checks run in tag order, so with several nulls the exception names the
            // first, e.g. driverLadderLevelId before level.
            if (driverLadderLevelId == null) throw new MissingFieldException("DriverLadderLevel", "driverLadderLevelId");
            writer.writeNestedMessage(1, flatten, flatten ? Channel.class : null, driverLadderLevelId);
        }

        if (clazz == null) {
            if (level == null) throw new MissingFieldException("DriverLadderLevel", "level");
            writer.writeInt32(2, level);
        }

        if (completedRidesThreshold != 0) writer.writeInt32(3, completedRidesThreshold); // completedRidesThreshold

        if (daysActiveThreshold != 0) writer.writeInt32(4, daysActiveThreshold); // daysActiveThreshold

        // The test uses ==, so -0.0 also counts as zero and is skipped, while NaN is not equal to
        // 0 and is written.
        if (cancellationRateThreshold != 0) writer.writeDouble(5, cancellationRateThreshold); // cancellationRateThreshold

        if (driverRatingThreshold != 0) writer.writeDouble(6, driverRatingThreshold); // driverRatingThreshold

        if (subscriptionPlanInfo != null) writer.writeNestedMessage(7, flatten, flatten ? SubscriptionPlanInfo.class : null, subscriptionPlanInfo); // subscriptionPlanInfo

        if (clazz == null) {
            if (ratePlanId == null) throw new MissingFieldException("DriverLadderLevel", "ratePlanId");
            writer.writeNestedMessage(8, flatten, flatten ? Channel.class : null, ratePlanId);
        }
    }

    @Override
    public final void mergeFrom(
        ProtoReader reader,
        ExtensionRegistry extensionRegistry
    ) throws ProtoException {
        // Reading is handed to ProtoHelper with this instance; the per-tag decoding is in
        // mergeField below.
        ProtoHelper.mergeFrom(this, reader, extensionRegistry);
    }

    @Override
    public final boolean mergeField(
        ProtoReader reader,
        ExtensionRegistry extensionRegistry,
        int tag
    ) throws ProtoException {
        // Each field is singular, so a repeated tag overwrites the earlier value and the last one
        // wins; an unknown tag returns false and leaves the object unchanged.
        switch (tag) {
            case 1: {
                this.driverLadderLevelId = (Channel) reader.readMessage(extensionRegistry);
                return true;
            }
            case 2: {
                this.level = reader.readInt32();
                return true;
            }
            case 3: {
                this.completedRidesThreshold = reader.readInt32();
                return true;
            }
            case 4: {
                this.daysActiveThreshold = reader.readInt32();
                return true;
            }
            case 5: {
                this.cancellationRateThreshold = reader.readDouble();
                return true;
            }
            case 6: {
                this.driverRatingThreshold = reader.readDouble();
                return true;
            }
            case 7: {
                this.subscriptionPlanInfo = (SubscriptionPlanInfo) reader.readMessage(extensionRegistry);
                return true;
            }
            case 8: {
                this.ratePlanId = (Channel) reader.readMessage(extensionRegistry);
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
        return Logger.render(new DriverLadderLevelText(this, 10));
    }

    @Override
    public final void describeTo(TextWriter writer, FlagChoice flag) {
        writer.append("DriverLadderLevel{");

        // With a truncated flag only the name is printed, as DriverLadderLevel{..}, and no field
        // is visited.
        if (flag.isTruncated()) {
            writer.append("..}");
            return;
        }

        final FieldWriter fields = new FieldWriter(writer, flag);
        // Tags here match writeTo; the asterisk marks exactly the fields isInitialized requires.
        fields.message(1, "driverLadderLevelId*", this.driverLadderLevelId);
        fields.scalar(this.level, 2, "level*");
        fields.scalar(this.completedRidesThreshold, 3, "completedRidesThreshold");
        fields.scalar(this.daysActiveThreshold, 4, "daysActiveThreshold");
        fields.scalar(this.cancellationRateThreshold, 5, "cancellationRateThreshold");
        fields.scalar(this.driverRatingThreshold, 6, "driverRatingThreshold");
        fields.message(7, "subscriptionPlanInfo", this.subscriptionPlanInfo);
        fields.message(8, "ratePlanId*", this.ratePlanId);

        writer.append("}");
    }
}
