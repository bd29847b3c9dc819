/*
 * Message 1141 is encoded through the BaseMessage hooks: writeFields sends each set member and
 * readField restores it by tag.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import api.payment.Channel;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/** The server's answer to a CreateWalletRequest, message 1141: whether the wallet was made, for which owner, and the wallet. */
public final class WalletCreationResult extends BaseMessage {
    public Boolean success;

    public Channel channel;

    public Channel wallet;

    @Override
    public int getId() {
        return 1141;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // success is a boxed Boolean, so an explicit false is sent; only null is left out.
        if (success != null) adapter.writeBool(2, success);
        // When full is set, the Channel class is passed along as the nested type; otherwise null
        // is passed.
        if (channel != null) adapter.writeNestedMessage(3, full, full ? Channel.class : null, channel);
        if (wallet != null) adapter.writeNestedMessage(4, full, full ? Channel.class : null, wallet);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: success = source.readBool(); return true;
            case 3: channel = (Channel) source.readMessage(registry); return true;
            case 4: wallet = (Channel) source.readMessage(registry); return true;
        }
        // Tags other than 2 to 4 return false.
        return false;
    }
}
