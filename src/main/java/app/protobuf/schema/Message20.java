package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 20 names; no caller reads its fields.
 */
public interface Message20 extends ProtoMessage {
}
