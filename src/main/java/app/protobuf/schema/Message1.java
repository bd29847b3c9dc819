package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 1 names; no caller reads its fields.
 */
public interface Message1 extends ProtoMessage {
}
