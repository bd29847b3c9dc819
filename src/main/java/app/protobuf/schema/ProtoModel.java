package app.protobuf.schema;

/** Not final: callers cast received messages to it. */
public class ProtoModel {
    public Object value;
}
