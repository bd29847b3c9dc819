package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 17 names; no caller reads its fields.
 */
public interface Message17 extends ProtoMessage {
}
