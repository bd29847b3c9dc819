/*
 * Writes an empty protobuf message whose only output is its own id and describes itself as text.
 * Reading goes through ProtoHelper, with no field of its own.
 */
package app.requests;

import format.FlagChoice;
import java.io.IOException;
import app.messaging.ProtoAdapter;
import proto.ProtoException;
import proto.ProtoHelper;
import proto.ProtoMessage;
import proto.ProtoReader;
import support.ExtensionRegistry;
import support.Strings;
import text.TextWriter;

/**
 * Asks for the contact details of the current order. It has no fields; tag 1 carries the
 * Message-Id, 2313 (id chosen: no line of the source names it).
 */
public final class ContactRequest implements ProtoMessage {
    public static final int ID = 2313;

    @Override
    public final int getId() {
        return ID;
    }

    @Override
    public final boolean isInitialized() {
        // With no fields nothing is required, so it always reports ready.
        return true;
    }

    @Override
    public final void writeTo(ProtoAdapter writer, boolean flatten, Class<?> explicitOwner) throws IOException {
        // Writing is allowed only with no owner or with ContactRequest itself; any other owner
        // class throws.
        if (explicitOwner != null && !explicitOwner.equals(ContactRequest.class)) {
            throw new RuntimeException(Strings.join(ContactRequest.class, " does not extends ", explicitOwner));
        }
        writer.writeInt32(1, ID); // Message-Id
    }

    @Override
    public final void mergeFrom(ProtoReader reader, ExtensionRegistry extensionRegistry) throws ProtoException {
        ProtoHelper.mergeFrom(this, reader, extensionRegistry);
    }

    @Override
    public final boolean mergeField(ProtoReader reader, ExtensionRegistry extensionRegistry, int tag) {
        // Returns false for every tag, since the message has no fields to fill.
        return false;
    }

    @Override
    public final TextWriter appendUnknownFields(TextWriter writer) {
        ProtoHelper.writeUnknownFields(this, writer);
        return writer;
    }

    @Override
    public final void describeTo(TextWriter writer, FlagChoice flag) {
        writer.append("ContactRequest{");
        // A truncated description ends "..}", giving ContactRequest{..}; otherwise it gives
        // ContactRequest{}.
        writer.append(flag.isTruncated() ? "..}" : "}");
    }
}
