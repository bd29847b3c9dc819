/*
 * Message with type id 2049 that holds an optional emergency phone string in field 2 and a double
 * rate in field 3.
 */
package api.payment;

import app.messaging.ProtoAdapter;

import common.ExtensionRegistry;

import java.io.IOException;

import output.FieldWriter;

import proto.ProtoReader;

/**
 * Update of the driver's settings sent to the server; surchargeRate is the rate a surcharge is shown with.
 */
public final class Destination extends BaseMessage {

    public String emergencyPhone;
    public double surchargeRate;

    @Override
    public int getId() {
        return 2049;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (emergencyPhone != null) adapter.writeString(2, emergencyPhone);
        // A rate of exactly 0 is not written, so a decoded object has the default 0 either way.
        // Because -0.0 != 0 is false, it is skipped too.
        if (surchargeRate != 0) adapter.writeDouble(3, surchargeRate);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: emergencyPhone = source.readString(); return true;
            case 3: surchargeRate = source.readDouble(); return true;
        }
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.stringField(2, "emergencyPhone", emergencyPhone);
        // The text form prints the rate even when it is 0, unlike the wire form.
        writer.field(surchargeRate, 3, "surchargeRate");
    }
}
