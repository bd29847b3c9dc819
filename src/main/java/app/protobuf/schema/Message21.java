package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 21 names; no caller reads its fields.
 */
public interface Message21 extends ProtoMessage {
}
