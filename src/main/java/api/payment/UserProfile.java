/*
 * Message 2059 holds four optional strings (name, avatar, phone and email) in fields 2 to 5, and
 * two repeated nested lists, extras and options, in fields 6 and 7. Writing skips null values and
 * emits one entry per list element. Reading appends each repeated entry to a list that is created
 * on first use, and the text form follows the same order.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;
import java.util.ArrayList;

import output.FieldWriter;

import proto.ProtoMessage;
import proto.ProtoReader;

/**
 * The driver's own profile; avatar is the picture in base64.
 */
public final class UserProfile extends BaseMessage {

    public String name;
    public String avatar;
    public String phone;
    public String email;
    /**
     * Both lists stay null until an entry is read, so a decoded profile without extras has extras
     * null, not empty.
     */
    public ArrayList<ProtoMessage> extras;
    public ArrayList<ProtoMessage> options;

    @Override
    public int getId() {
        return 2059;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (name != null) adapter.writeString(2, name);
        if (avatar != null) adapter.writeString(3, avatar);
        if (phone != null) adapter.writeString(4, phone);
        if (email != null) adapter.writeString(5, email);
        if (extras != null) {
            for (ProtoMessage e : extras) {
                // Entries are written in list order, and reading appends them, so the order
                // survives a round trip.
                adapter.writeNestedMessage(6, full, null, e);
            }
        }
        // The options are written after every extra, whatever order the two arrived in.
        if (options != null) {
            for (ProtoMessage e : options) {
                adapter.writeNestedMessage(7, full, null, e);
            }
        }
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: name = source.readString(); return true;
            case 3: avatar = source.readString(); return true;
            case 4: phone = source.readString(); return true;
            case 5: email = source.readString(); return true;
            // Each occurrence of field 6 adds one element; a repeated string field, by contrast,
            // replaces the earlier value.
            case 6:
                if (extras == null) extras = new ArrayList<>();
                extras.add((ProtoMessage) source.readMessage(registry));
                return true;
            case 7:
                if (options == null) options = new ArrayList<>();
                options.add((ProtoMessage) source.readMessage(registry));
                return true;
        }
        // Numbers outside 2 to 7 return false without reading anything.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.stringField(2, "name", name);
        writer.stringField(3, "avatar", avatar);
        writer.stringField(4, "phone", phone);
        writer.stringField(5, "email", email);
        // Both lists are handed to listField whole, whether null or not.
        writer.listField(6, "extras", extras);
        writer.listField(7, "options", options);
    }
}
