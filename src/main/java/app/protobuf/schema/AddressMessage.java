/*
 * Adds an address, as protobuf field 2, to a base message: it writes, reads and prints the address
 * under that number.
 */
package app.protobuf.schema;

import api.payment.Address;
import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

/**
 * A message that carries an address, as ContactWrapper reads it.
 */
public abstract class AddressMessage extends BaseMessage {
    public Address address;

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        // A null address writes nothing, so it reads back as null.
        if (address != null) adapter.writeNestedMessage(2, full, null, address);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        // Returning false reports every other field number as not handled here.
        if (fieldNumber != 2) {
            return false;
        }
        address = (Address) source.readMessage(registry);
        return true;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(address, 2, "address");
    }
}
