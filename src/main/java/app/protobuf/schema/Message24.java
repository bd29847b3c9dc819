package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 24 names; no caller reads its fields.
 */
public interface Message24 extends ProtoMessage {
}
