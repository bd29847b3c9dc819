/*
 * Message 2047 holds one string in field 2; it writes that field only when set and reads it back.
 */
package api.payment;

import app.messaging.ProtoAdapter;
import common.ExtensionRegistry;
import java.io.IOException;
import proto.ProtoReader;

/** The Stripe Apple Pay payload of a payment message: the payment value it carries. */
public final class StripePayload extends BaseMessage {
    public String value;

    @Override
    public int getId() {
        return 2047;
    }

    @Override
    public void writeFields(ProtoAdapter adapter, boolean full, Class extend) throws IOException {
        if (value != null) adapter.writeString(2, value);
    }

    @Override
    public boolean readField(ProtoReader source, ExtensionRegistry registry, int fieldNumber) throws IOException {
        // Any other number is refused before anything is read, so this method leaves the source
        // where it was.
        if (fieldNumber != 2) {
            return false;
        }
        // If field 2 appears again, the later string replaces the earlier one.
        value = source.readString();
        return true;
    }
}
