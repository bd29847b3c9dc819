package proto;

import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import common.ReadContext;
import java.io.IOException;
import printing.Flags;
import text.TextBuilder;
import text.TextSink;
import text.TextWriter;

/**
 * A message of the app's protocol. writeTo writes the type id as field 1 and then the fields.
 * Messages read their fields through one of the mergeField/readField forms and print themselves
 * through one of the appendTo/appendFields/describeTo forms; the forms a message does not
 * override hand on to the others.
 */
public interface ProtoMessage extends app.proto.ProtoMessage {
    boolean isInitialized();

    void writeTo(ProtoAdapter writer, boolean full, Class<?> base) throws IOException;

    /** Reads one field; false when the field number is not one of the message's. */
    default boolean mergeField(ProtoReader reader, support.ExtensionRegistry registry, int field) throws IOException {
        return readField(reader, (ReadContext) null, field);
    }

    default boolean readField(ProtoReader reader, ReadContext context, int field) throws IOException {
        return readField(reader, (ExtensionRegistry) null, field);
    }

    default boolean readField(ProtoReader reader, ExtensionRegistry registry, int field) throws IOException {
        return mergeField(reader, registry, field);
    }

    default boolean mergeField(ProtoReader reader, ExtensionRegistry registry, int field) throws IOException {
        return false;
    }

    default void mergeFrom(ProtoReader reader, ExtensionRegistry registry) throws ProtoException {
        reader.merge(this);
    }

    default void mergeFrom(ProtoReader reader, ReadContext context) throws ProtoException {
        reader.merge(this);
    }

    default void mergeFrom(ProtoReader reader, support.ExtensionRegistry registry) throws ProtoException {
        reader.merge(this);
    }

    /** Hands on to the text-builder form, which a TextWriter is. */
    default void appendTo(TextWriter out, Flags flags) {
        appendTo((TextBuilder) out, format.FlagChoice.DEFAULT);
    }

    default void appendTo(TextBuilder out, format.FlagChoice flags) {
        out.append(toString());
    }

    default void appendFields(TextSink out, style.FlagChoice style) {
        out.append(toString());
    }

    default void describeTo(TextWriter out, format.FlagChoice flag) {
        out.append(toString());
    }

    default TextWriter copyTo(TextWriter out) {
        appendTo(out, Flags.defaultFlag);
        return out;
    }

    default TextBuilder copyTo(TextBuilder out) {
        appendTo(out, format.FlagChoice.DEFAULT);
        return out;
    }

    default TextSink appendUnknown(TextSink out) {
        appendFields(out, style.FlagChoice.DEFAULT);
        return out;
    }

    default TextWriter appendUnknownFields(TextWriter out) {
        describeTo(out, format.FlagChoice.DEFAULT);
        return out;
    }
}
