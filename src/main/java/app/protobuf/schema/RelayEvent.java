package app.protobuf.schema;

public final class RelayEvent {
}
