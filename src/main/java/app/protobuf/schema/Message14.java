package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer type 14 names; no caller reads its fields.
 */
public interface Message14 extends ProtoMessage {
}
