package paymentapi;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/**
 * A balance channel the server offers, and what it is for. As the driver's profile (405) lists
 * it, message 2310 (id and field numbers chosen: no line of the source names them).
 */
public final class ChannelItem extends BaseMessage {
    public Channel channel;
    public ChannelKind kind;

    public ChannelItem() {
    }

    public ChannelItem(Channel channel, ChannelKind kind) {
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public int getId() {
        return 2310;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (channel != null) adapter.writeNestedMessage(2, full, full ? Channel.class : null, channel);
        if (kind != null) adapter.writeInt32(3, kind.ordinal());
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: channel = (Channel) source.readMessage(registry); return true;
            case 3: kind = source.readEnum(ChannelKind.values(), kind); return true;
        }
        return false;
    }
}
