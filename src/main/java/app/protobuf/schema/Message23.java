package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 23 names; no caller reads its fields.
 */
public interface Message23 extends ProtoMessage {
}
