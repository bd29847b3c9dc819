package app.protobuf.schema;

/** Not final: callers cast received messages to it. */
public class ResultFlag {
    public OfferPrice primary;

    public OfferPrice secondary;

    public boolean enabled;
}
