package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 18 names; no caller reads its fields.
 */
public interface Message18 extends ProtoMessage {
}
