package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 10 names; no caller reads its fields.
 */
public interface Message10 extends ProtoMessage {
}
