package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * The server's reply to a SyncTimeRequest: the clientTime it was sent with and the server's time
 * when it answered, in ms. The id is this class's own.
 */
public final class SyncTimeResponse extends BaseMessage {

    public Long clientTime;

    public long serverTime;

    /**
     * How far the server's clock is ahead of this device's, for a reply received at now: the
     * server answered halfway through the round trip.
     */
    public long offset(long now) {
        long sentAt = clientTime != null ? clientTime : now;
        return serverTime - (sentAt + now) / 2;
    }

    @Override
    public int getId() {
        return 2060;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (clientTime != null) adapter.writeInt64(2, clientTime);
        adapter.writeInt64(3, serverTime);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: clientTime = source.readInt64(); return true;
            case 3: serverTime = source.readInt64(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(clientTime, 2, "clientTime");
        writer.field(serverTime, 3, "serverTime");
    }
}
