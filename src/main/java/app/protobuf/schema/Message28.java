package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 28 names; no caller reads its fields.
 */
public interface Message28 extends ProtoMessage {
}
