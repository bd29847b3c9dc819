package app.protobuf.schema;

public final class OfferNote {
    public String text;
}
