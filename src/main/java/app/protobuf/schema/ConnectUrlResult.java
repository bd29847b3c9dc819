package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/**
 * The server's answer to the payout connect page's ContactRequest: the address of the page where the
 * driver connects a payout account. Message 2440, id chosen: no line of the source names it.
 */
public final class ConnectUrlResult extends BaseMessage {
    public static final int ID = 2440;

    public String url;

    @Override
    public int getId() {
        return ID;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (url != null) adapter.writeString(2, url);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            url = source.readString();
            return true;
        }
        return false;
    }
}
