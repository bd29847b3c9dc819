package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 4 names; no caller reads its fields.
 */
public interface Message4 extends ProtoMessage {
}
