/*
 * A plain holder of one Channel, with no wire encoding of its own.
 */
package app.protobuf.schema;

import api.payment.Channel;

public final class RejectOfferRequest {
    public Channel channel;
}
