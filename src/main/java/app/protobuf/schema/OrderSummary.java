/*
 * Message 2115 summarizes an order: a channel used as its id, a display name, three long time
 * values, and two repeated lists of routes and location points. Scalars and single messages go out
 * only when non-default, while the lists go out as one nested message per element under fields 7
 * and 8, in list order. Reading appends each field 7 or 8 occurrence to its list and creates the
 * list on first use, so a message with no routes leaves routes null.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;
import proto.ProtoMessage;

import api.payment.Channel;
import api.payment.Route;
import java.util.ArrayList;

public final class OrderSummary extends BaseMessage {
    public Channel id;

    public String displayName;

    public long timestamp;

    public long duration;

    public long createDate;

    public ArrayList<Route> routes;

    /** Location items of the route line. */
    public ArrayList points;

    /**
     * Lets callers skip a null check. A null list, as left by a message with no field 7, counts as
     * zero.
     */
    public final int routeCount() {
        return routes == null ? 0 : routes.size();
    }

    @Override
    public int getId() {
        return 2115;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (id != null) adapter.writeNestedMessage(2, full, null, id);
        if (displayName != null) adapter.writeString(3, displayName);
        if (timestamp != 0) adapter.writeInt64(4, timestamp);
        if (duration != 0) adapter.writeInt64(5, duration);
        if (createDate != 0) adapter.writeInt64(6, createDate);
        if (routes != null) for (Object item : routes) adapter.writeNestedMessage(7, full, null, (ProtoMessage) item);
        if (points != null) for (Object item : points) adapter.writeNestedMessage(8, full, null, (ProtoMessage) item);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: id = (Channel) source.readMessage(registry); return true;
            case 3: displayName = source.readString(); return true;
            case 4: timestamp = source.readInt64(); return true;
            case 5: duration = source.readInt64(); return true;
            case 6: createDate = source.readInt64(); return true;
            case 7:
                if (routes == null) routes = new ArrayList<>();
                routes.add((Route) source.readMessage(registry));
                return true;
            case 8:
                if (points == null) points = new ArrayList<>();
                // Elements are cast to Location, so a field 8 message of another type throws
                // ClassCastException here, even though the points list itself is untyped.
                points.add((api.payment.Location) source.readMessage(registry));
                return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(id, 2, "id");
        writer.field(displayName, 3, "displayName");
        writer.field(timestamp, 4, "timestamp");
        writer.field(duration, 5, "duration");
        writer.field(createDate, 6, "createDate");
        writer.field(routes, 7, "routes");
        writer.field(points, 8, "points");
    }
}
