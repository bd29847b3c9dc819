package schema;

import api.payment.BaseMessage;

import app.protobuf.schema.OrderEnvelope;
import app.protobuf.schema.OrderInfo;

/** A synced trip: the order it carries and the order's status part. The id is this class's own. */
public final class TripRecord extends BaseMessage {
    public OrderEnvelope payload;
    public OrderInfo info;

    @Override
    public int getId() {
        return 2103;
    }
}
