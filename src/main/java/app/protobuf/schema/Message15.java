package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 15 names; no caller reads its fields.
 */
public interface Message15 extends ProtoMessage {
}
