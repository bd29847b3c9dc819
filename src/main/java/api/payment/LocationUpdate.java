/*
 * Wraps a single Location as nested field 2, skipping it when null and reading it back with a
 * cast.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

public final class LocationUpdate extends BaseMessage {

    public Location location;

    public LocationUpdate() {
    }

    public LocationUpdate(Location location) {
        this.location = location;
    }

    @Override
    public int getId() {
        return 2033;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // full decides both whether nested writing is full and whether Location.class is passed as
        // the expected type.
        if (location != null) adapter.writeNestedMessage(2, full, full ? Location.class : null, location);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            // A second field 2 in the input replaces the earlier location.
            case 2: location = (Location) source.readMessage(registry); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.objectField(2, "location", location);
    }
}
