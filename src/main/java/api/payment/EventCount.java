/*
 * Message with type id 2021, left non-final so AddressInfo can extend it. It holds an int count in
 * field 2, a long total in field 3 and a repeated list of nested EventCount entries in field 4, so
 * the counts form a tree.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;
import java.util.ArrayList;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * Counts of events: quantity of them and their total duration in ms, overall or per entry.
 */
public class EventCount extends BaseMessage {

    public int quantity;
    public long total;
    public ArrayList<EventCount> entries;

    @Override
    public int getId() {
        return 2021;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // Zero values are skipped on the wire, and reading leaves the field at its default of 0.
        if (quantity != 0) adapter.writeInt32(2, quantity);
        if (total != 0) adapter.writeInt64(3, total);
        if (entries != null) {
            // Each entry is written as its own field 4 record. An empty list writes nothing, so
            // after decoding, entries is null rather than empty.
            for (EventCount e : entries) {
                adapter.writeNestedMessage(4, full, full ? EventCount.class : null, e);
            }
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: quantity = source.readInt32(); return true;
            case 3: total = source.readInt64(); return true;
            case 4:
                // The list is created on the first field 4 and appended to in wire order.
                // readField never clears it, so merging into an object that already has entries
                // adds to them.
                if (entries == null) entries = new ArrayList<>();
                entries.add((EventCount) source.readMessage(registry));
                return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(quantity, 2, "quantity");
        writer.field(total, 3, "total");
        writer.listField(4, "entries", entries);
    }
}
