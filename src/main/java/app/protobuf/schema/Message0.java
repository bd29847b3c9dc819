package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 0 names; no caller reads its fields.
 */
public interface Message0 extends ProtoMessage {
}
