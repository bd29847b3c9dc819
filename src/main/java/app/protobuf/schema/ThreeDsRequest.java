package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;

/**
 * Confirms a 3-D Secure payment. Not final: MessageSerializer casts a ProtoMessage to it. The
 * id is this class's own.
 */
public class ThreeDsRequest extends BaseMessage {
    public Channel channel;

    @Override
    public int getId() {
        return 2105;
    }
}
