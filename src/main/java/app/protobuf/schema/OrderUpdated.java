package app.protobuf.schema;

/**
 * An order's update, message 602, as the order bus hands it on: the end of the trip of the order it
 * names (TripEndedMessage).
 */
public final class OrderUpdated extends TripEndedMessage {
    @Override
    public int getId() {
        return 602;
    }
}
