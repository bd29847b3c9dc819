/*
 * Holds a channel and its payment flags, both null until set.
 */
package app.protobuf.schema;

import api.payment.Channel;

public final class AcceptRequest {
    public Channel channel;

    public PaymentFlags flags;
}
