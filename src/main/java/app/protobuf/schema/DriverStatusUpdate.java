package app.protobuf.schema;

import api.payment.Channel;

/** Not final: callers cast received messages to it. */
public class DriverStatusUpdate {
    public Channel driverId;

    public DriverState status;
}
