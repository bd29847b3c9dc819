package app.protobuf.schema;

import schema.TripMessage;

/** The message a synced order comes in. The id is this class's own. */
public final class OrderEnvelope extends TripMessage {
    public OrderData order;

    @Override
    public int getId() {
        return 2104;
    }
}
