/*
 * A plain holder of one Channel, which is null until set.
 */
package app.protobuf.schema;

import api.payment.Channel;

public final class Trip {
    public Channel channel;
}
