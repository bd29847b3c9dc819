/*
 * Message with type id 2001 holding an id as two signed 64-bit halves in fields 2 and 3. Value
 * equality and the UUID text form replace the defaults, so the id can be used as a map key and
 * logged readably.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;
import java.util.UUID;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * The 128-bit id of an order, account, card, chat and so on. It is a map key, so it compares by
 * value; toString gives the usual UUID text.
 */
public final class Channel extends BaseMessage {

    /**
     * Shared instance built with both halves 0.
     */
    public static final Channel DEFAULT = new Channel(0L, 0L);

    public long high;
    public long low;

    public Channel() {
    }

    public Channel(long high, long low) {
        this.high = high;
        this.low = low;
    }

    @Override
    public int getId() {
        return 2001;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // Both halves are always written, even when 0, unlike the null-skipping optional fields of
        // sibling messages.
        adapter.writeInt64(2, high);
        adapter.writeInt64(3, low);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: high = source.readInt64(); return true;
            case 3: low = source.readInt64(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(high, 2, "high");
        writer.field(low, 3, "low");
    }

    @Override
    public boolean equals(Object o) {
        // Compares high and low only, so two separately read ids with equal halves match. hashCode
        // mixes the same two values, so hash-based maps agree with equals.
        return o instanceof Channel && ((Channel) o).high == high && ((Channel) o).low == low;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(high) * 31 + Long.hashCode(low);
    }

    /**
     * Overrides BaseMessage's braces form. UUID puts high in the most significant bits, so high 1
     * and low 2 print as 00000000-0000-0001-0000-000000000002.
     */
    @Override
    public String toString() {
        return new UUID(high, low).toString();
    }
}
