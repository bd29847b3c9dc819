/*
 * Pairs a party id (a Channel) with a Location as nested messages in fields 2 and 3. Either may be
 * null, in which case it is not written, and reading fills each from the nested message found.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * The location of a party of the trip.
 */
public final class LocationMessage extends BaseMessage {

    public Channel partyId;
    public Location location;

    @Override
    public int getId() {
        return 31;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // When full is set, the expected class is passed along; otherwise null is passed.
        if (partyId != null) adapter.writeNestedMessage(2, full, full ? Channel.class : null, partyId);
        if (location != null) adapter.writeNestedMessage(3, full, full ? Location.class : null, location);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            // A nested message of another type makes this cast throw ClassCastException.
            case 2: partyId = (Channel) source.readMessage(registry); return true;
            case 3: location = (Location) source.readMessage(registry); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.objectField(2, "partyId", partyId);
        writer.objectField(3, "location", location);
    }
}
