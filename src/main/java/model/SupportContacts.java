package model;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/**
 * How the driver reaches support, as the server sends it: message 2390, id and field numbers chosen
 * (no line of the source names them).
 */
public final class SupportContacts extends BaseMessage {
    public String phone;
    public String email;

    @Override
    public int getId() {
        return 2390;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (phone != null) adapter.writeString(2, phone);
        if (email != null) adapter.writeString(3, email);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: phone = source.readString(); return true;
            case 3: email = source.readString(); return true;
        }
        return false;
    }
}
