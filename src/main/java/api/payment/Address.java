/*
 * Message with type id 2031 carrying the phone inherited from DriverInfo plus name and displayName
 * as strings in fields 2 to 4. A null string is not written, so a read-back object keeps null for
 * it.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

public final class Address extends DriverInfo {

    public String name;
    public String displayName;

    @Override
    public int getId() {
        return 2031;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // Field 1 already holds the type id written by BaseMessage.writeTo, so these strings start
        // at 2.
        if (phone != null) adapter.writeString(2, phone);
        if (name != null) adapter.writeString(3, name);
        if (displayName != null) adapter.writeString(4, displayName);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: phone = source.readString(); return true;
            case 3: name = source.readString(); return true;
            case 4: displayName = source.readString(); return true;
        }
        // Any other field number returns false, so the caller deals with it.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.stringField(2, "phone", phone);
        writer.stringField(3, "name", name);
        writer.stringField(4, "displayName", displayName);
    }
}
