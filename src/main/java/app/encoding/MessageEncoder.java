/*
 * Encodes a ProtoMessage to bytes by writing it through a ProtoAdapter into an in-memory buffer.
 */
package app.encoding;

import app.messaging.ProtoAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import proto.ProtoMessage;

/** Serialises a message to the bytes carried as a request payload. */
public final class MessageEncoder {
    /**
     * The argument must be a ProtoMessage, or the cast throws ClassCastException.
     */
    public static byte[] encode(Object message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ((ProtoMessage) message).writeTo(new ProtoAdapter(out), false, null);
        } catch (IOException e) {
            // Wrapping the checked IOException lets encode work without a throws clause, and
            // callers see an UncheckedIOException instead.
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
