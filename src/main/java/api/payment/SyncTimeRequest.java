/*
 * Message 2034 carries the client's send time as an int64 in field 2. SyncTimeResponse echoes that
 * value back beside the server's time, so the clock offset can be worked out.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * Asks the server for its time; clientTime is the local time of sending, in ms.
 */
public final class SyncTimeRequest extends BaseMessage {

    /**
     * Boxed, so an unset time stays null and is left off the wire, whereas 0 would be written.
     */
    public Long clientTime;

    public SyncTimeRequest() {
    }

    /**
     * A null argument is allowed and only suppresses field 2.
     */
    public SyncTimeRequest(Long clientTime) {
        this.clientTime = clientTime;
    }

    @Override
    public int getId() {
        return 2034;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (clientTime != null) adapter.writeInt64(2, clientTime);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            // The long read here is autoboxed into the Long field; a repeated field 2 keeps the
            // last value.
            case 2: clientTime = source.readInt64(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(clientTime, 2, "clientTime");
    }
}
