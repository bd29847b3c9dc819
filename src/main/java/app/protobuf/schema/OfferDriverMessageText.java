/*
 * Renders a message's fields as text through MessageFieldsText, adding nothing.
 */
package app.protobuf.schema;

import proto.ProtoMessage;

public final class OfferDriverMessageText extends MessageFieldsText {
    public OfferDriverMessageText(ProtoMessage message, int kind) {
        super(message, kind);
    }
}
