package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 5 names; no caller reads its fields.
 */
public interface Message5 extends ProtoMessage {
}
