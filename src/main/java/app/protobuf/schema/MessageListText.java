/*
 * Renders a message as text the same way as MessageFieldsText.
 */
package app.protobuf.schema;

import proto.ProtoMessage;

public final class MessageListText extends MessageFieldsText {
    public MessageListText(ProtoMessage message, int kind) {
        super(message, kind);
    }
}
