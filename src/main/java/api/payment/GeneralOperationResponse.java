/*
 * Defines a response that reports, through one required Boolean field, whether an operation
 * succeeded. writeTo checks the class, writes type id 12 as field 1 and delegates to writeFields,
 * which throws when success is null. readField reads field 2 into success, and appendTo prints it
 * according to the per-field flags.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;
import common.Strings;

import logging.Logger;

import printing.FlagChoice;
import printing.Flags;

import proto.MissingFieldException;
import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoMessages;
import proto.ProtoReader;

import text.TextWriter;

/**
 * Left open to subclasses, while mergeFrom and copyTo are final, so a subclass can change only how
 * fields are written, read and printed.
 */
public class GeneralOperationResponse implements ProtoMessage {
    /**
     * True if operation succeeded
     */
    public Boolean success;

    @Override
    public int getId() {
        return 12;
    }

    @Override
    public boolean isInitialized() {
        // A null success means the message is not ready to write.
        return this.success != null;
    }

    @Override
    public void writeTo(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        if (extend != null && !extend.equals(GeneralOperationResponse.class)) {
            // getClass() puts the runtime class in the error text, and that class may be a
            // subclass.
            throw new RuntimeException(Strings.concat(getClass(), " does not extends ", extend));
        }
        adapter.writeInt32(1, 12);
        writeFields(adapter, full, extend);
    }

    /**
     * Writes the fields without the type id: a null extend or this class writes success, and any
     * other class writes nothing here.
     */
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        extend = extend != null && extend.equals(GeneralOperationResponse.class) ? null : extend;
        if (extend == null) {
            if (this.success == null) {
                throw new MissingFieldException("GeneralOperationResponse", "success");
            }
            adapter.writeBool(2, this.success);
        }
    }

    @Override
    public final void mergeFrom(ProtoReader reader, ExtensionRegistry extensions) throws ProtoException {
        ProtoMessages.mergeFrom(this, reader, extensions);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws ProtoException {
        switch (fieldNumber) {
            case 2: {
                // Reading field 2 is what makes isInitialized return true on a decoded message.
                this.success = source.readBool();
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public void appendTo(TextWriter out, Flags flags) {
        out.append("GeneralOperationResponse{");
        if (flags.isCompact()) {
            out.append("..}");
            return;
        }
        Boolean success = this.success;
        // The flag choice for field 2 decides whether success is skipped, shown as {..}, or
        // printed in full.
        FlagChoice choice = flags.forField(2);
        if (!choice.isSkipped()) {
            // The asterisk marks success as required.
            out.builder.append("success*");
            out.append("=");
            if (choice.isCollapsed()) {
                out.append("{..}");
            } else {
                out.appendValue(success);
            }
        }
        out.append("}");
    }

    @Override
    public String toString() {
        return Logger.describe(new ToStringHelper(this, 29));
    }

    @Override
    public final TextWriter copyTo(TextWriter out) {
        ProtoMessages.copyTo(this, out);
        return out;
    }
}
