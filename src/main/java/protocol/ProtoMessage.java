package protocol;

/** A payment message: its pay type and the encoded payload that the payment mappers parse. */
public final class ProtoMessage {
    public final PayType payType;
    public final byte[] body;

    public ProtoMessage(PayType payType, byte[] body) {
        this.payType = payType;
        this.body = body;
    }
}
