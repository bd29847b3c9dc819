package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

public final class DriverInfo extends BaseMessage {

    public String phone;

    @Override
    public int getId() {
        return 2050;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (phone != null) adapter.writeString(2, phone);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: phone = source.readString(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.stringField(2, "phone", phone);
    }
}
