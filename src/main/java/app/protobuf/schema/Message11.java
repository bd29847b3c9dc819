package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 11 names; no caller reads its fields.
 */
public interface Message11 extends ProtoMessage {
}
