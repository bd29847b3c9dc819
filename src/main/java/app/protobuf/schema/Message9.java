package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 9 names; no caller reads its fields.
 */
public interface Message9 extends ProtoMessage {
}
