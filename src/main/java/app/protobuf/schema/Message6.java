package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 6 names; no caller reads its fields.
 */
public interface Message6 extends ProtoMessage {
}
