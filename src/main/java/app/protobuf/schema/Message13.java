package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 13 names; no caller reads its fields.
 */
public interface Message13 extends ProtoMessage {
}
