/*
 * Encodes a route point as message 2009 with fields 2 to 9. Each field is written only when set,
 * read back by the same number, and listed in the text form in that order. The five nested parts
 * pass their own class only when full is set; the status travels as its numeric code.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import geo.PlaceKind;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * A point of an order's route with what is known about it: where it is (location, start), the
 * geocoded place and address, the contact shown on the map, and the search that found it (kind,
 * query). Chat threads keep their messages in routes too (message). kind and message stay in
 * memory and are not written.
 */
public final class Route extends BaseMessage {

    public Location location;
    public Location start;
    public GeoPlace place;
    public AddressInfo address;
    public ContactInfo contact;
    public String facePicture;
    /**
     * Sent as its code, not its ordinal: REFUNDED goes out as 13, though it is the seventh
     * constant.
     */
    public PaymentStatus paymentStatus;
    public String query;
    public PlaceKind kind;
    public Object message;

    @Override
    public int getId() {
        return 2009;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // location and start share the Location type, so only their numbers, 2 and 3, tell them
        // apart when read back.
        if (location != null) adapter.writeNestedMessage(2, full, full ? Location.class : null, location);
        if (start != null) adapter.writeNestedMessage(3, full, full ? Location.class : null, start);
        if (place != null) adapter.writeNestedMessage(4, full, full ? GeoPlace.class : null, place);
        if (address != null) adapter.writeNestedMessage(5, full, full ? AddressInfo.class : null, address);
        if (contact != null) adapter.writeNestedMessage(6, full, full ? ContactInfo.class : null, contact);
        if (facePicture != null) adapter.writeString(7, facePicture);
        // Reading passes the code back through fromCode, so a known status comes back as the same
        // constant.
        if (paymentStatus != null) adapter.writeInt32Value(8, paymentStatus.code);
        if (query != null) adapter.writeString(9, query);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            // Each case assigns, so if a number appears twice the last value read wins.
            case 2: location = (Location) source.readMessage(registry); return true;
            case 3: start = (Location) source.readMessage(registry); return true;
            case 4: place = (GeoPlace) source.readMessage(registry); return true;
            case 5: address = (AddressInfo) source.readMessage(registry); return true;
            case 6: contact = (ContactInfo) source.readMessage(registry); return true;
            case 7: facePicture = source.readString(); return true;
            // An unknown code yields null here, which clears any status set before; a later write
            // then leaves field 8 out.
            case 8: paymentStatus = PaymentStatus.fromCode(source.readEnum()); return true;
            case 9: query = source.readString(); return true;
        }
        // Numbers outside 2 to 9 return false, and kind and message are never touched by reading.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.objectField(2, "location", location);
        writer.objectField(3, "start", start);
        writer.objectField(4, "place", place);
        writer.objectField(5, "address", address);
        writer.objectField(6, "contact", contact);
        writer.stringField(7, "facePicture", facePicture);
        // The status goes to the generic field writer as the enum itself, not as its code.
        writer.field(paymentStatus, 8, "paymentStatus");
        writer.stringField(9, "query", query);
    }
}
