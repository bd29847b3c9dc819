package app.protobuf.schema;

import proto.ProtoMessage;

/**
 * The message that MessageSerializer falls back to; no caller reads its fields.
 */
public interface MessageDefault extends ProtoMessage {
}
