package app.protobuf.schema;

import api.payment.BaseMessage;

/** The message a synced order comes in. The id is this class's own. */
public final class OrderEnvelope extends BaseMessage {
    public OrderData order;

    @Override
    public int getId() {
        return 2104;
    }
}
