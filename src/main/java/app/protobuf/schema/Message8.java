package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 8 names; no caller reads its fields.
 */
public interface Message8 extends ProtoMessage {
}
