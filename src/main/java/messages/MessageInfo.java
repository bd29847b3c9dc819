package messages;

import protocol.PayType;
import protocol.ProtoMessage;

/** What every payment message result keeps of its message: the message and its pay type. */
public final class MessageInfo {
    public final ProtoMessage message;
    public final PayType payType;

    public MessageInfo(ProtoMessage message) {
        this.message = message;
        this.payType = message.payType;
    }
}
