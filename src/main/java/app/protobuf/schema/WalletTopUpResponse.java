package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import payment.PaymentStatus;
import proto.ProtoReader;

/**
 * The server's answer to a wallet top-up request, message 1142: the payment, its status, the amount
 * paid in major and minor units and the provider's payload (responseData), which TopUpResponseMapper reads;
 * the page where the driver finishes a Fawry or mobile money payment (redirectUrl) and a card's 3-D
 * Secure page (actionUrl), fields 7 and 8 (chosen: no line of the source numbers them).
 */
public final class WalletTopUpResponse extends BaseMessage {
    public Channel channel;

    public PaymentStatus status;

    public byte[] responseData;

    public Long amountMajor;

    public Long amountMinor;

    public String redirectUrl;

    public String actionUrl;

    @Override
    public int getId() {
        return 1142;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (channel != null) adapter.writeNestedMessage(2, full, full ? Channel.class : null, channel);
        if (status != null) adapter.writeInt32(3, status.ordinal());
        if (responseData != null) adapter.writeByteArray(4, responseData);
        if (amountMajor != null) adapter.writeInt64(5, amountMajor);
        if (amountMinor != null) adapter.writeInt64(6, amountMinor);
        if (redirectUrl != null) adapter.writeString(7, redirectUrl);
        if (actionUrl != null) adapter.writeString(8, actionUrl);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: channel = (Channel) source.readMessage(registry); return true;
            case 3: status = source.readEnum(PaymentStatus.values(), status); return true;
            case 4: responseData = source.readBytes(); return true;
            case 5: amountMajor = source.readInt64(); return true;
            case 6: amountMinor = source.readInt64(); return true;
            case 7: redirectUrl = source.readString(); return true;
            case 8: actionUrl = source.readString(); return true;
        }
        return false;
    }
}
