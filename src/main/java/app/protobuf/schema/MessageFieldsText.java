package app.protobuf.schema;

import format.FlagChoice;
import proto.ProtoMessage;
import text.TextWriter;
import text.Writable;

/**
 * Renders a message for its toString. The message describes itself, so the kind that callers
 * pass (the message's number in their own numbering) picks nothing here.
 */
public class MessageFieldsText implements Writable {
    public final ProtoMessage message;

    public MessageFieldsText(ProtoMessage message, int kind) {
        this.message = message;
    }

    @Override
    public final void write(TextWriter writer) {
        message.describeTo(writer, FlagChoice.DEFAULT);
    }
}
