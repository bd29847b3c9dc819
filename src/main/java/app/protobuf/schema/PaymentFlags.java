/*
 * Message 2112 carries fifteen fields numbered 2 to 16: a price, flags, a repeated entry list,
 * times, locations and two ints. They are written, read and printed in the same order. Each scalar
 * or single message is written only when it is non-default, and the entry list goes out as one
 * field 7 message per element.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;
import proto.ProtoMessage;

import api.payment.Location;
import api.payment.Money;
import java.util.ArrayList;

/**
 * Price and timing of an offer or order, also sent back when accepting. A negative time means
 * unknown.
 */
public final class PaymentFlags extends BaseMessage {
    public Money amount;

    public boolean active;

    public boolean enabled;

    /**
     * Boxed, unlike active and enabled. Null means absent and is not written, while an explicit
     * false is still sent, so false and unset stay distinct.
     */
    public Boolean cash;

    /**
     * Uses the same three-state handling as cash.
     */
    public Boolean exactAmount;

    /** ResultEntry items, one per price step. */
    public ArrayList entries;

    public long time;

    public long endTime;

    public Location location;

    public long pickupTime;

    public long dropTime;

    public Location route;

    public int kind;

    public int mode;

    public Location value;

    @Override
    public int getId() {
        return 2112;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (amount != null) adapter.writeNestedMessage(2, full, null, amount);
        if (active) adapter.writeBool(3, true);
        if (enabled) adapter.writeBool(4, true);
        if (cash != null) adapter.writeBool(5, cash);
        if (exactAmount != null) adapter.writeBool(6, exactAmount);
        if (entries != null) for (Object item : entries) adapter.writeNestedMessage(7, full, null, (ProtoMessage) item);
        // Zero counts as absent and is not written. A negative value, which marks an unknown time,
        // is non-zero and so still goes out.
        if (time != 0) adapter.writeInt64(8, time);
        if (endTime != 0) adapter.writeInt64(9, endTime);
        if (location != null) adapter.writeNestedMessage(10, full, null, location);
        if (pickupTime != 0) adapter.writeInt64(11, pickupTime);
        if (dropTime != 0) adapter.writeInt64(12, dropTime);
        if (route != null) adapter.writeNestedMessage(13, full, null, route);
        // kind and mode are plain ints; 0 is their default and is never sent, so it cannot be told
        // apart from an unset value.
        if (kind != 0) adapter.writeInt32(14, kind);
        if (mode != 0) adapter.writeInt32(15, mode);
        if (value != null) adapter.writeNestedMessage(16, full, null, value);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: amount = (Money) source.readMessage(registry); return true;
            case 3: active = source.readBool(); return true;
            case 4: enabled = source.readBool(); return true;
            case 5: cash = source.readBool(); return true;
            case 6: exactAmount = source.readBool(); return true;
            case 7:
                if (entries == null) entries = new ArrayList<>();
                // Each field 7 occurrence appends one ResultEntry, and the cast throws
                // ClassCastException if the registry yields another type. The list is created on
                // the first entry, so an offer with none keeps entries null.
                entries.add((ResultEntry) source.readMessage(registry));
                return true;
            case 8: time = source.readInt64(); return true;
            case 9: endTime = source.readInt64(); return true;
            case 10: location = (Location) source.readMessage(registry); return true;
            case 11: pickupTime = source.readInt64(); return true;
            case 12: dropTime = source.readInt64(); return true;
            case 13: route = (Location) source.readMessage(registry); return true;
            case 14: kind = source.readInt32(); return true;
            case 15: mode = source.readInt32(); return true;
            // route and value are read as Location, like location, so all three share one message
            // type.
            case 16: value = (Location) source.readMessage(registry); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(amount, 2, "amount");
        writer.field(active, 3, "active");
        writer.field(enabled, 4, "enabled");
        writer.field(cash, 5, "cash");
        writer.field(exactAmount, 6, "exactAmount");
        writer.field(entries, 7, "entries");
        writer.field(time, 8, "time");
        writer.field(endTime, 9, "endTime");
        writer.field(location, 10, "location");
        writer.field(pickupTime, 11, "pickupTime");
        writer.field(dropTime, 12, "dropTime");
        writer.field(route, 13, "route");
        writer.field(kind, 14, "kind");
        writer.field(mode, 15, "mode");
        writer.field(value, 16, "value");
    }
}
