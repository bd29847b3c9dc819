/*
 * Passes a message and an int kind straight to MessageFieldsText, adding nothing else.
 */
package app.protobuf.schema;

import proto.ProtoMessage;

public final class DriverLadderLevelText extends MessageFieldsText {
    public DriverLadderLevelText(ProtoMessage message, int kind) {
        super(message, kind);
    }
}
