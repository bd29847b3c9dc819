package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 26 names; no caller reads its fields.
 */
public interface Message26 extends ProtoMessage {
}
