package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 25 names; no caller reads its fields.
 */
public interface Message25 extends ProtoMessage {
}
