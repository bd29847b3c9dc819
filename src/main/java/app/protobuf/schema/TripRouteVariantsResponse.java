/*
 * Returns route variants as a protobuf message with one repeated field of AddressInfo entries.
 * writeTo writes message id 298 as field 1, then each list entry as its own field 2 in list order,
 * and mergeField appends each field 2 it reads. Nothing is required, so isInitialized always
 * returns true, and a null or empty list writes only the id.
 */
package app.protobuf.schema;

import format.FlagChoice;
import java.io.IOException;
import java.util.ArrayList;
import logging.Logger;
import app.messaging.ProtoAdapter;
import api.payment.AddressInfo;
import output.FieldWriter;
import proto.ProtoException;
import proto.ProtoHelper;
import proto.ProtoMessage;
import proto.ProtoReader;
import support.ExtensionRegistry;
import support.Strings;
import text.TextWriter;

public final class TripRouteVariantsResponse implements ProtoMessage {
    /**
     * Null until the first entry is read or assigned; a null list and an empty one are written the
     * same way.
     */
    public ArrayList<AddressInfo> routes;

    public TripRouteVariantsResponse() {
    }

    @Override
    public final int getId() {
        return 298;
    }

    @Override
    public final boolean isInitialized() {
        // The only field is an optional list, so there is nothing to check.
        return true;
    }

    @Override
    public final void writeTo(
        ProtoAdapter writer,
        boolean flatten,
        java.lang.Class<?> explicitOwner
    ) throws IOException {
        if (explicitOwner != null && !explicitOwner.equals(TripRouteVariantsResponse.class)) {
            throw new RuntimeException(Strings.join(TripRouteVariantsResponse.class, " does not extends ", explicitOwner));
        }

        writer.writeInt32(1, 298); // Message-Id

        Class<?> clazz;
        // Both branches leave clazz null once other owners are rejected above, so the routes loop
        // always runs.
        if (explicitOwner != null && explicitOwner.equals(TripRouteVariantsResponse.class)) {
            clazz = null;
        } else {
            clazz = explicitOwner;
        }

        if (clazz == null) {
            if (routes != null) {
                // One nested message per element, in list order, all under tag 2.
                for (AddressInfo k : routes) {
                    writer.writeNestedMessage(2, flatten, flatten ? AddressInfo.class : null, k);
                }
            }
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
    ) {
        switch (tag) {
            case 2: {
                // Created on the first entry, after which each tag 2 appends, so merging into an
                // object that already holds routes adds to them. E.g. two tag-2 fields on a fresh
                // object give a list of two in arrival order.
                if (routes == null) this.routes = new ArrayList<>();
                this.routes.add((AddressInfo) reader.readMessage(extensionRegistry));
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
        return Logger.render(new MessageListText(this, 4));
    }

    @Override
    public final void describeTo(TextWriter writer, FlagChoice flag) {
        writer.append("TripRouteVariantsResponse{");

        // A truncated flag prints only TripRouteVariantsResponse{..}.
        if (flag.isTruncated()) {
            writer.append("..}");
            return;
        }

        final FieldWriter fields = new FieldWriter(writer, flag);
        fields.repeated(2, "routes", this.routes);

        writer.append("}");
    }
}
