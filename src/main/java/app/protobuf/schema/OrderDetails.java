/*
 * Carries a single string code as message 2121. It is written under field 2 only when set, read
 * back from field 2, and listed for text output under the same number and name.
 */
package app.protobuf.schema;

import api.payment.BaseMessage;
import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import output.FieldWriter;
import proto.ProtoReader;

public final class OrderDetails extends BaseMessage {
    public String code;

    @Override
    public int getId() {
        return 2121;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (code != null) adapter.writeString(2, code);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2: code = source.readString(); return true;
        }
        // Any other field number is not consumed here, and false is returned.
        return false;
    }

    @Override
    public void appendFields(FieldWriter writer) {
        writer.field(code, 2, "code");
    }
}
