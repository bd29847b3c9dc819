/*
 * Encodes the passenger side of an order as message 2126: name on field 2, photo URL on field 3,
 * and the content as a nested route message on field 4. readField wraps the parsed route in an
 * OrderContainer, and writeFields and appendFields unwrap it again. The three methods share these
 * field numbers, so a change to one must be matched in the others.
 */
package orderdata;

import api.payment.BaseMessage;
import api.payment.Route;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import orders.OrderContainer;
import output.FieldWriter;
import proto.ProtoReader;

/** The passenger side of an order and its content, which holds the order's route. */
public final class OrderData extends BaseMessage {
    public String name;
    public String photoUrl;
    public Object content;

    public OrderData() {
    }

    public OrderData(String name, String photoUrl, Object content) {
        this.name = name;
        this.photoUrl = photoUrl;
        this.content = content;
    }

    public final String passengerName() {
        return name;
    }

    public final String passengerPhoto() {
        return photoUrl;
    }

    @Override
    public int getId() {
        return 2126;
    }

    /** The content goes on the wire as its route. */
    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // Null strings are skipped, so a message with no name carries no field 2 and reads back
        // with name null.
        if (name != null) adapter.writeString(2, name);
        if (photoUrl != null) adapter.writeString(3, photoUrl);
        // content must be an OrderContainer because its route payload is what gets nested;
        // readField always stores one.
        if (content != null) adapter.writeNestedMessage(4, full, null, ((OrderContainer) content).payload);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: name = source.readString(); return true;
            case 3: photoUrl = source.readString(); return true;
            case 4: content = new OrderContainer((Route) source.readMessage(registry)); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.stringField(2, "name", name);
        writer.stringField(3, "photoUrl", photoUrl);
        writer.field(content == null ? null : ((OrderContainer) content).payload, 4, "content");
    }
}
