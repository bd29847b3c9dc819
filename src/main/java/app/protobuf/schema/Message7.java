package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 7 names; no caller reads its fields.
 */
public interface Message7 extends ProtoMessage {
}
