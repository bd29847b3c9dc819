/*
 * Defines an empty signal message, type id 135, that carries no fields. writeTo rejects any extend
 * other than null or this class and then writes only the type id as field 1. readField accepts no
 * field number, and appendTo prints just the type name and braces.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;
import common.Strings;

import logging.Logger;

import printing.Flags;

import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoMessages;
import proto.ProtoReader;

import text.TextWriter;

public final class SessionReadyMessage implements ProtoMessage {

    @Override
    public int getId() {
        return 135;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(ProtoAdapter adapter, boolean full, Class extend) throws java.io.IOException {
        // The check runs before the type id is written, so a rejected call writes nothing.
        if (extend != null && !extend.equals(SessionReadyMessage.class)) {
            throw new RuntimeException(Strings.concat(SessionReadyMessage.class, " does not extends ", extend));
        }
        adapter.writeInt32(1, 135);
        extend = extend != null && extend.equals(SessionReadyMessage.class) ? null : extend;
    }

    @Override
    public void mergeFrom(ProtoReader reader, ExtensionRegistry extensions) throws ProtoException {
        ProtoMessages.mergeFrom(this, reader, extensions);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) {
        // Since the message has no fields, every field number is reported as unknown.
        return false;
    }

    @Override
    public void appendTo(TextWriter out, Flags flags) {
        out.append("SessionReadyMessage{");
        if (flags.isCompact()) {
            out.append("..}");
            return;
        }
        out.append("}");
    }

    @Override
    public String toString() {
        return Logger.describe(new ToStringAdapter(this, 14));
    }

    @Override
    public TextWriter copyTo(TextWriter out) {
        ProtoMessages.copyTo(this, out);
        return out;
    }
}
