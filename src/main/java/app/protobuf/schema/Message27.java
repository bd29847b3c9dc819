package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 27 names; no caller reads its fields.
 */
public interface Message27 extends ProtoMessage {
}
