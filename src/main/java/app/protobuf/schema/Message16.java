package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 16 names; no caller reads its fields.
 */
public interface Message16 extends ProtoMessage {
}
