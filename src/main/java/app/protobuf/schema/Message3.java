package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 3 names; no caller reads its fields.
 */
public interface Message3 extends ProtoMessage {
}
