/*
 * Builds a message of the given class through its no-argument constructor, then fills it from the
 * body's bytes; a null body, a reflection failure and a ProtoException all surface as IOException.
 */
package parsing;

import api.payment.Serializer;

import common.ExtensionRegistry;

import java.io.IOException;

import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoReader;

/** Reads a payload message of a known class from its wire bytes. */
public final class MessageParser {
    private MessageParser() {
    }

    public static <T extends ProtoMessage> T parse(byte[] body, Class<T> type, Serializer serializer) throws IOException {
        // A null body is rejected before any instance is made, and the error names the wanted
        // class.
        if (body == null) {
            throw new IOException("No payload for " + type.getSimpleName());
        }
        T message;
        try {
            // The class needs an accessible no-argument constructor; a missing or failing one is
            // rethrown with its cause kept.
            message = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IOException("Cannot create " + type.getName(), e);
        }
        try {
            message.mergeFrom(new ProtoReader(body, id -> null), (ExtensionRegistry) null);
        } catch (ProtoException e) {
            // Wrapping keeps the original message and cause while callers handle one checked type.
            throw new IOException(e.getMessage(), e);
        }
        return message;
    }
}
