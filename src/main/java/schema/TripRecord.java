package schema;

import api.payment.BaseMessage;

import app.protobuf.schema.OrderEnvelope;

/** A synced trip: the order it carries. The id is this class's own. */
public final class TripRecord extends BaseMessage {
    public OrderEnvelope payload;

    @Override
    public int getId() {
        return 2103;
    }
}
