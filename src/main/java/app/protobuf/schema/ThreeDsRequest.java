package app.protobuf.schema;

import api.payment.Channel;

/**
 * Confirms a 3-D Secure payment. Not final: MessageSerializer casts a ProtoMessage to it.
 */
public class ThreeDsRequest {
    public Channel channel;
}
