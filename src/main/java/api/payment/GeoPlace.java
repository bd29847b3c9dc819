/*
 * Message with type id 2007 holding three nested messages in fields 2 to 4, followed by fifteen
 * strings in fields 5 to 19. texts() and NAMES list the strings in one order, so index i maps to
 * field 5 + i, and readField spells out the same mapping case by case. A null string is skipped
 * when writing.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * A geocoded place. point and location are its position (the constructor sets both); viewport is
 * the box to show it in.
 */
public final class GeoPlace extends BaseMessage {

    public GeoPoint point;
    public GeoPoint location;
    public Bounds viewport;
    public String id;
    public String name;
    public String title;
    public String placeName;
    public String description;
    public String address;
    public String formattedAddress;
    public String street;
    public String postcode;
    public String boxPostcode;
    public String locality;
    public String localityId;
    public String subLocality;
    public String region;
    public String country;

    public GeoPlace() {
    }

    /**
     * Both fields point at the same GeoPoint object here, but decoding later sets them
     * independently from fields 2 and 3.
     */
    public GeoPlace(GeoPoint point) {
        this.point = point;
        this.location = point;
    }

    @Override
    public int getId() {
        return 2007;
    }

    /**
     * Builds a new array on each call, in the order that fields 5 to 19 use. A new string field
     * must be added here, in NAMES and in readField, all at the same position.
     */
    private String[] texts() {
        return new String[] {id, name, title, placeName, description, address, formattedAddress, street, postcode,
                boxPostcode, locality, localityId, subLocality, region, country};
    }

    /**
     * Parallel to texts(): NAMES[i] labels texts()[i] in the text form.
     */
    private static final String[] NAMES = {"id", "name", "title", "placeName", "description", "address",
            "formattedAddress", "street", "postcode", "boxPostcode", "locality", "localityId", "subLocality",
            "region", "country"};

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (point != null) adapter.writeNestedMessage(2, full, full ? GeoPoint.class : null, point);
        if (location != null) adapter.writeNestedMessage(3, full, full ? GeoPoint.class : null, location);
        // When full is true, the viewport is written against the concrete Bounds class rather than
        // GeoBounds.
        if (viewport != null) adapter.writeNestedMessage(4, full, full ? Bounds.class : null, viewport);
        String[] texts = texts();
        for (int i = 0; i < texts.length; i++) {
            // For example, locality is index 10, so it goes out as field 15 and comes back through
            // case 15 in readField.
            if (texts[i] != null) adapter.writeString(5 + i, texts[i]);
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: point = (GeoPoint) source.readMessage(registry); return true;
            case 3: location = (GeoPoint) source.readMessage(registry); return true;
            // The cast expects the nested field 4 message to be a Bounds; any other type throws
            // ClassCastException.
            case 4: viewport = (Bounds) source.readMessage(registry); return true;
            case 5: id = source.readString(); return true;
            case 6: name = source.readString(); return true;
            case 7: title = source.readString(); return true;
            case 8: placeName = source.readString(); return true;
            case 9: description = source.readString(); return true;
            case 10: address = source.readString(); return true;
            case 11: formattedAddress = source.readString(); return true;
            case 12: street = source.readString(); return true;
            case 13: postcode = source.readString(); return true;
            case 14: boxPostcode = source.readString(); return true;
            case 15: locality = source.readString(); return true;
            case 16: localityId = source.readString(); return true;
            case 17: subLocality = source.readString(); return true;
            case 18: region = source.readString(); return true;
            case 19: country = source.readString(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.objectField(2, "point", point);
        writer.objectField(3, "location", location);
        writer.objectField(4, "viewport", viewport);
        String[] texts = texts();
        for (int i = 0; i < texts.length; i++) {
            // Every string is passed along with its number and label, including nulls; FieldWriter
            // decides whether a null is printed.
            writer.stringField(5 + i, NAMES[i], texts[i]);
        }
    }
}
