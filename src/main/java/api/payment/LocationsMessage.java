/*
 * Carries a list of Locations as repeated nested field 2, one entry per element in list order.
 * Reading appends each occurrence of field 2 to the list.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;
import java.util.ArrayList;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * A batch of locations, oldest first.
 */
public final class LocationsMessage extends BaseMessage {

    public ArrayList<Location> locations;

    @Override
    public int getId() {
        return 2032;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // A null list writes nothing, and so does an empty one.
        if (locations != null) {
            for (Location e : locations) {
                adapter.writeNestedMessage(2, full, full ? Location.class : null, e);
            }
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // The list is created on the first field 2, so a message without any keeps
                // locations null.
                if (locations == null) locations = new ArrayList<>();
                locations.add((Location) source.readMessage(registry));
                return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.listField(2, "locations", locations);
    }
}
