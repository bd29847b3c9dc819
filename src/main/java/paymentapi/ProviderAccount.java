package paymentapi;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import model.PaymentChannel;
import proto.ProtoReader;

/**
 * The driver's account with a top-up provider on one of the provider's channels: its smallest
 * top-up and the details that the amount page shows. Message 2410 (id and field numbers chosen: no
 * line of the source names them); the session publishes it where the method's cache observer
 * keeps it (fawry.FawryAccount, fenvibex.FenvibexAccount, model.PixAccount).
 */
public final class ProviderAccount extends BaseMessage {
    public Channel channel;
    public PaymentChannel provider;
    public model.Amount minAmount;
    public String details;

    @Override
    public int getId() {
        return 2410;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (channel != null) adapter.writeNestedMessage(2, full, full ? Channel.class : null, channel);
        if (provider != null) adapter.writeInt32(3, provider.ordinal());
        if (minAmount != null) adapter.writeNestedMessage(4, full, null, minAmount);
        if (details != null) adapter.writeString(5, details);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: channel = (Channel) source.readMessage(registry); return true;
            case 3: provider = source.readEnum(PaymentChannel.values(), provider); return true;
            case 4: minAmount = (model.Amount) source.readMessage(registry); return true;
            case 5: details = source.readString(); return true;
        }
        return false;
    }
}
