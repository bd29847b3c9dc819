package api.payment;

import printing.Flags;

import proto.ProtoMessage;

import text.MessageWriter;
import text.TextWriter;

/**
 * Writes a message's text form with the default flags. The index names the message's type in the
 * table the callers were built from; the message's own appendTo picks the form.
 */
public class ToStringAdapter implements MessageWriter {

    public final ProtoMessage message;
    public final int index;

    public ToStringAdapter(ProtoMessage message, int index) {
        this.message = message;
        this.index = index;
    }

    @Override
    public void write(TextWriter writer) {
        message.appendTo(writer, Flags.defaultFlag);
    }
}
