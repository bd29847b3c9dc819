package serialization;

import common.ExtensionRegistry;

import java.io.IOException;
import java.util.HashMap;
import java.util.function.Supplier;

import proto.ProtoException;
import proto.ProtoMessage;
import proto.ProtoReader;

/** Reads a message from its wire bytes; the leading type id picks the registered class. */
public final class MessageParser {
    private final HashMap<Integer, Supplier<? extends ProtoMessage>> types = new HashMap<>();

    public final MessageParser register(int id, Supplier<? extends ProtoMessage> type) {
        types.put(id, type);
        return this;
    }

    public final ProtoMessage parse(byte[] bytes) throws IOException {
        try {
            ProtoReader reader = new ProtoReader(bytes, this::create);
            if (reader.readField() != 1) {
                throw new IOException("Message without type id");
            }
            ProtoMessage message = create(reader.readInt32());
            if (message == null) {
                throw new IOException("Unknown message type");
            }
            message.mergeFrom(new ProtoReader(bytes, this::create), (ExtensionRegistry) null);
            return message;
        } catch (ProtoException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    private ProtoMessage create(int id) {
        Supplier<? extends ProtoMessage> type = types.get(id);
        return type == null ? null : type.get();
    }
}
