package app.protobuf.schema;

import api.payment.Channel;

public final class OrderEntry {
    public Channel id;
}
