/*
 * Records a recently used place as a protobuf message: a required waypoint and timestamp plus an
 * optional favourite type or free-text custom type. writeTo writes message id 314 as field 1, then
 * tags 2 to 5, skipping null optional fields and throwing MissingFieldException for a null
 * required one. mergeField reads the same tags back, decoding the favourite type from its integer
 * code, and describeTo prints the fields for logs with the two required ones starred.
 */
package app.protobuf.schema;

import format.FlagChoice;
import java.io.IOException;
import logging.Logger;
import app.messaging.ProtoAdapter;
import api.payment.Route;
import output.FieldWriter;
import proto.MissingFieldException;
import proto.ProtoException;
import proto.ProtoHelper;
import proto.ProtoMessage;
import proto.ProtoReader;
import support.ExtensionRegistry;
import support.Strings;
import text.TextWriter;

public final class RecentPlace implements ProtoMessage {
    public Route waypoint;

    /**
     * Optional; when null nothing is written for tag 3.
     */
    public FavouriteType favouriteType;

    public String customFavouriteType;

    /**
     * Boxed and required, so null means unset rather than time 0.
     */
    public Long timestamp;

    public RecentPlace() {
    }

    @Override
    public final int getId() {
        return 314;
    }

    @Override
    public final boolean isInitialized() {
        // favouriteType and customFavouriteType may both stay null.
        if (waypoint == null) return false;
        if (timestamp == null) return false;
        return true;
    }

    @Override
    public final void writeTo(
        ProtoAdapter writer,
        boolean flatten,
        java.lang.Class<?> explicitOwner
    ) throws IOException {
        // A non-null owner other than this class stops the write before the id is sent.
        if (explicitOwner != null && !explicitOwner.equals(RecentPlace.class)) {
            throw new RuntimeException(Strings.join(RecentPlace.class, " does not extends ", explicitOwner));
        }

        writer.writeInt32(1, 314); // Message-Id

        Class<?> clazz;
        // Both branches leave clazz null after the check above, so the waypoint and timestamp
        // blocks always run.
        if (explicitOwner != null && explicitOwner.equals(RecentPlace.class)) {
            clazz = null;
        } else {
            clazz = explicitOwner;
        }

        if (clazz == null) {
            if (waypoint == null) throw new MissingFieldException("RecentPlace", "waypoint");
            writer.writeNestedMessage(2, flatten, flatten ? Route.class : null, waypoint);
        }

        // Written as favouriteType.code, but mergeField maps back only codes 1 and 2, so any other
        // code reads back as null.
        if (favouriteType != null) writer.writeInt32Value(3, favouriteType.code);

        if (customFavouriteType != null) writer.writeString(4, customFavouriteType);

        if (clazz == null) {
            if (timestamp == null) throw new MissingFieldException("RecentPlace", "timestamp");
            writer.writeInt64(5, timestamp);
        }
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
    ) throws IOException {
        // Singular tags overwrite earlier values; tag 1 and any unknown tag return false.
        switch (tag) {
            case 2: {
                this.waypoint = (Route) reader.readMessage(extensionRegistry);
                return true;
            }
            case 3: {
                // 1 is home, 2 is work, anything else is unset
                int typeCode = reader.readInt32();
                // The nested ternary tests 1 first, then 2; e.g. a later tag 3 with code 5
                // replaces an earlier HOME with null.
                this.favouriteType = typeCode != 1 ? typeCode != 2 ? null : FavouriteType.WORK : FavouriteType.HOME;
                return true;
            }
            case 4: {
                this.customFavouriteType = reader.readString();
                return true;
            }
            case 5: {
                this.timestamp = reader.readInt64();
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
        return Logger.render(new MessageFieldsText(this, 29));
    }

    @Override
    public final void describeTo(TextWriter writer, FlagChoice flag) {
        writer.append("RecentPlace{");

        // A truncated flag prints only RecentPlace{..}.
        if (flag.isTruncated()) {
            writer.append("..}");
            return;
        }

        final FieldWriter fields = new FieldWriter(writer, flag);
        // Tags match writeTo, starting at 2; the starred fields are the two isInitialized
        // requires.
        fields.message(2, "waypoint*", this.waypoint);
        fields.scalar(this.favouriteType, 3, "favouriteType");
        fields.string(4, "customFavouriteType", this.customFavouriteType);
        fields.scalar(this.timestamp, 5, "timestamp*");

        writer.append("}");
    }
}
