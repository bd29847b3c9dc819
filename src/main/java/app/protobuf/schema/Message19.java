package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 19 names; no caller reads its fields.
 */
public interface Message19 extends ProtoMessage {
}
