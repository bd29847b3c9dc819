package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 22 names; no caller reads its fields.
 */
public interface Message22 extends ProtoMessage {
}
