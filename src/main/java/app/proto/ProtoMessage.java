package app.proto;

/**
 * A message as the session handlers see it: only its type id. Every proto.ProtoMessage is one.
 */
public interface ProtoMessage {
    int getId();
}
