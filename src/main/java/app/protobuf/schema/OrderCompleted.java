package app.protobuf.schema;

/**
 * An order's completion, message 250, as the order bus hands it on: the trip's result
 * (TripResultMessage). No handler reads a field of it.
 */
public final class OrderCompleted extends TripResultMessage {
    @Override
    public int getId() {
        return 250;
    }
}
