/*
 * Message with type id 2006 for a named route point. It has two nested GeoPoint messages (fields 2
 * and 5) and three strings (fields 3, 4 and 6). Each field is written only when it is non-null, so
 * a decoded object keeps null for anything that was absent.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * A named point of a route as the map and the offer screens show it. position and details are
 * what the change check compares.
 */
public final class ContactInfo extends BaseMessage {

    public GeoPoint point;
    public String name;
    public String description;
    public GeoPoint position;
    public String details;

    @Override
    public int getId() {
        return 2006;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // When full is true, GeoPoint.class is passed on as the class the nested message is
        // written against, which matches the extend check in BaseMessage.writeTo. Otherwise no
        // class is given.
        if (point != null) adapter.writeNestedMessage(2, full, full ? GeoPoint.class : null, point);
        if (name != null) adapter.writeString(3, name);
        if (description != null) adapter.writeString(4, description);
        if (position != null) adapter.writeNestedMessage(5, full, full ? GeoPoint.class : null, position);
        if (details != null) adapter.writeString(6, details);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            // The cast assumes the nested message decoded through registry is a GeoPoint; any
            // other type throws ClassCastException.
            case 2: point = (GeoPoint) source.readMessage(registry); return true;
            case 3: name = source.readString(); return true;
            case 4: description = source.readString(); return true;
            case 5: position = (GeoPoint) source.readMessage(registry); return true;
            case 6: details = source.readString(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        // The text form lists the fields in wire order with their numbers, matching writeFields.
        writer.objectField(2, "point", point);
        writer.stringField(3, "name", name);
        writer.stringField(4, "description", description);
        writer.objectField(5, "position", position);
        writer.stringField(6, "details", details);
    }
}
