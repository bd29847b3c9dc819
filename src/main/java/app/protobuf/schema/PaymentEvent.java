package app.protobuf.schema;

import api.payment.Channel;

public final class PaymentEvent {
    public Channel channel;

    public Object payload;
}
