/*
 * Asks for recent orders as a protobuf message carrying one required generation number. writeTo
 * writes message id 282 as field 1 and generation as field 2, throwing MissingFieldException if it
 * is null, and mergeField reads back only tag 2. describeTo prints that single field by hand
 * through a FlagSource for tag 2 rather than through a FieldWriter.
 */
package app.protobuf.schema;

import format.FlagChoice;
import format.FlagSource;
import java.io.IOException;
import logging.Logger;
import app.messaging.ProtoAdapter;
import proto.MissingFieldException;
import proto.ProtoException;
import proto.ProtoHelper;
import proto.ProtoMessage;
import proto.ProtoReader;
import support.ExtensionRegistry;
import support.Strings;
import text.TextWriter;

public final class RecentOrdersRequest implements ProtoMessage {
    /**
     * Boxed so null means not set; isInitialized and writeTo both require it, and writeTo unboxes
     * it only after the null check.
     */
    public Long generation;

    public RecentOrdersRequest() {
    }

    @Override
    public final int getId() {
        return 282;
    }

    @Override
    public final boolean isInitialized() {
        if (generation == null) return false;
        return true;
    }

    @Override
    public final void writeTo(
        ProtoAdapter writer,
        boolean flatten,
        java.lang.Class<?> explicitOwner
    ) throws IOException {
        // Any non-null owner other than this class is rejected before writing starts.
        if (explicitOwner != null && !explicitOwner.equals(RecentOrdersRequest.class)) {
            throw new RuntimeException(Strings.join(RecentOrdersRequest.class, " does not extends ", explicitOwner));
        }

        writer.writeInt32(1, 282); // Message-Id

        Class<?> clazz;
        // Both branches leave clazz null once other owners are rejected, so the generation block
        // always runs.
        if (explicitOwner != null && explicitOwner.equals(RecentOrdersRequest.class)) {
            clazz = null;
        } else {
            clazz = explicitOwner;
        }

        if (clazz == null) {
            if (generation == null) throw new MissingFieldException("RecentOrdersRequest", "generation");
            writer.writeInt64(2, generation);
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
    ) throws ProtoException {
        // Only tag 2 is decoded; tag 1 and every other tag return false and leave the object
        // unchanged.
        switch (tag) {
            case 2: {
                this.generation = reader.readInt64();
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
        return Logger.render(new MessageFieldsText(this, 28));
    }

    @Override
    public final void describeTo(TextWriter writer, FlagChoice flag) {
        writer.append("RecentOrdersRequest{");

        if (flag.isTruncated()) {
            writer.append("..}");
            return;
        }

        // The flag source for tag 2 decides the output: omitted prints nothing between the braces,
        // nested prints generation*={..}, and otherwise the value goes through appendValue, which
        // also receives null when generation is unset.
        final FlagSource flagSource = flag.sourceOf(2);
        if (!flagSource.isOmitted()) {
            writer.builder.append("generation*");
            writer.append("=");
            if (flagSource.isNested()) {
                writer.append("{..}");
            } else {
                final Long value = this.generation;
                writer.appendValue(value);
            }
        }

        writer.append("}");
    }
}
