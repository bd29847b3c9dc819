package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;
import common.Strings;

import java.io.IOException;

import logging.Logger;

import output.FieldWriter;

import printing.Flags;

import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoMessages;
import proto.ProtoReader;

import text.TextWriter;

/**
 * What the messages of this package have in common: the type id goes out as field 1 before the
 * fields, and the text form is the simple class name with the fields in braces.
 */
public abstract class BaseMessage implements ProtoMessage {

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (extend != null && !extend.isInstance(this)) {
            throw new RuntimeException(Strings.concat(getClass(), " does not extends ", extend));
        }
        adapter.writeInt32(1, getId());
        writeFields(adapter, full, extend);
    }

    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        return false;
    }

    @Override
    public void mergeFrom(ProtoReader reader, ExtensionRegistry extensions) throws ProtoException {
        ProtoMessages.mergeFrom(this, reader, extensions);
    }

    @Override
    public void appendTo(TextWriter out, Flags flags) {
        appendNamed(out, flags);
    }

    /** The class name, then the fields in braces; compact flags print only the name and "{..}". */
    public final void appendNamed(TextWriter out, Flags flags) {
        out.append(getClass().getSimpleName());
        out.append("{");
        if (flags.isCompact()) {
            out.append("..}");
            return;
        }
        appendFields(new FieldWriter(out, flags));
        out.append("}");
    }

    public void appendFields(FieldWriter writer) {
    }

    @Override
    public String toString() {
        return Logger.describe(new ToStringAdapter(this, -1));
    }

    @Override
    public TextWriter copyTo(TextWriter out) {
        ProtoMessages.copyTo(this, out);
        return out;
    }
}
