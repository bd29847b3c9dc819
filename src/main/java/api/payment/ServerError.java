/*
 * Carries a server error as a protobuf-style message with type id 128 and one optional text field,
 * number 2. readField fills text, writeTo emits the id and then text, and appendTo prints it.
 * There is no required field, so isInitialized always reports true.
 */
package api.payment;

import app.messaging.ProtoAdapter;
import common.ReadContext;
import common.Strings;
import format.FlagChoice;
import java.io.IOException;
import logging.Logger;
import printer.FieldPrinter;
import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoReader;
import proto.ProtoSupport;
import text.TextBuilder;

public final class ServerError implements ProtoMessage {

    public String text;

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        return 128;
    }

    @Override
    public final boolean readField(ProtoReader stream, ReadContext extensionRegistry, int number)
            throws IOException {
        // Only field 2 is taken here. Any other number, 1 included, returns false.
        switch (number) {
            case 2:
                this.text = stream.readString();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public final void mergeFrom(ProtoReader stream, ReadContext extensionRegistry)
            throws ProtoException {
        ProtoSupport.merge(this, stream, extensionRegistry);
    }

    @Override
    public final void appendTo(TextBuilder appendable, FlagChoice bitFlags) {
        appendable.append("ServerError{");
        String suffix = "}";
        // Truncated output is just ServerError{..}, with no fields.
        if (bitFlags.isTruncated()) {
            suffix = "..}";
        } else {
            FieldPrinter builder = new FieldPrinter(appendable, bitFlags);
            builder.printString(2, "text", this.text);
        }
        appendable.append(suffix);
    }

    @Override
    public final void writeTo(ProtoAdapter protoAdapter, boolean retainUnknown, Class clazz)
            throws IOException {
        // Any class other than ServerError throws before the id is written.
        if (clazz != null && !clazz.equals(ServerError.class)) {
            throw new RuntimeException(Strings.concat(ServerError.class, " does not extends ", clazz));
        }
        final Class target = clazz;
        // The type id 128 goes out as field 1 before the optional text.
        protoAdapter.writeInt32(1, 128);
        final Class clazz1 = target != null && target.equals(ServerError.class)
                ? null : target;
        // A null text still leaves field 1 written, so the message goes out with the id alone.
        if (clazz1 != null || text == null) {
            return;
        }
        protoAdapter.writeString(2, text);
    }

    @Override
    public final TextBuilder copyTo(TextBuilder appendable) {
        ProtoSupport.copy(this, appendable);
        return appendable;
    }

    @Override
    public final String toString() {
        ToStringTask provider = new ToStringTask(this, 13);
        int flags = ProtoSupport.flags;
        return Logger.format(provider);
    }
}
