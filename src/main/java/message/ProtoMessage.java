package message;

/** A message the session receives from the server. */
public interface ProtoMessage extends app.proto.ProtoMessage {
}
