package proto;

import common.ExtensionRegistry;
import common.ReadContext;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.IntFunction;

/**
 * Reads protobuf wire data. A message starts with its type id as field 1; the factory makes an
 * empty message for an id, so the registries are not needed for that.
 */
public final class ProtoReader {
    private final byte[] data;
    private final IntFunction<? extends ProtoMessage> factory;
    private int pos;
    private int limit;
    private int wireType;

    public ProtoReader(byte[] data, IntFunction<? extends ProtoMessage> factory) {
        this.data = data;
        this.factory = factory;
        this.limit = data.length;
    }

    /** Reads fields into the message up to the end of the current message. */
    void merge(ProtoMessage message) {
        boolean first = true;
        for (int field; (field = readField()) != 0; first = false) {
            try {
                // The leading field 1 is the type id that writeTo puts before the fields.
                if ((first && field == 1 && wireType == 0)
                        || !message.mergeField(this, (support.ExtensionRegistry) null, field)) {
                    skipField();
                }
            } catch (IOException e) {
                throw new ProtoException(e.toString());
            }
        }
    }

    /** The next field number, or 0 at the end of the current message or group. */
    public int readField() {
        if (pos >= limit) {
            wireType = -1;
            return 0;
        }
        int tag = (int) readVarint();
        wireType = tag & 7;
        if (tag >>> 3 == 0) throw new ProtoException("Invalid tag " + tag);
        return wireType == 4 ? 0 : tag >>> 3;
    }

    public void skipField() {
        switch (wireType) {
            case 0: readVarint(); break;
            case 1: advance(8); break;
            case 2: advance(readLength()); break;
            case 3: skipGroup(); break;
            case 5: advance(4); break;
            default: throw new ProtoException("Unsupported wire type " + wireType);
        }
    }

    private void skipGroup() {
        while (readField() != 0) skipField();
        if (wireType != 4) throw new ProtoException("Truncated group");
    }

    public int readInt32() {
        return (int) readVarint();
    }

    public long readInt64() {
        return readVarint();
    }

    public int readEnum() {
        return (int) readVarint();
    }

    /** The constant for the next enum number; a number this client does not know leaves current. */
    public <E> E readEnum(E[] values, E current) {
        int value = readEnum();
        return value >= 0 && value < values.length ? values[value] : current;
    }

    public boolean readBool() {
        return readVarint() != 0;
    }

    public double readDouble() {
        int at = advance(8);
        long bits = 0;
        for (int i = 7; i >= 0; i--) bits = (bits << 8) | (data[at + i] & 0xff);
        return Double.longBitsToDouble(bits);
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public byte[] readBytes() {
        int length = readLength();
        int at = advance(length);
        byte[] bytes = new byte[length];
        System.arraycopy(data, at, bytes, 0, length);
        return bytes;
    }

    public ProtoMessage readMessage(ExtensionRegistry registry) {
        return readNested();
    }

    public ProtoMessage readMessage(ReadContext context) {
        return readNested();
    }

    public ProtoMessage readMessage(support.ExtensionRegistry registry) {
        return readNested();
    }

    /**
     * Reads a nested message, either a group (as ProtoAdapter writes them) or length-delimited.
     * Its field 1 type id picks the class.
     */
    private ProtoMessage readNested() {
        boolean group = wireType == 3;
        int outer = limit;
        if (!group) {
            int length = readLength();
            limit = pos + length;
        }
        int start = pos;
        if (readField() != 1 || wireType != 0) throw new ProtoException("Message without type id");
        int id = readInt32();
        ProtoMessage message = factory.apply(id);
        if (message == null) throw new ProtoException("Unknown message id " + id);
        pos = start;
        merge(message);
        if (group ? wireType != 4 : pos != limit) throw new ProtoException("Malformed message " + id);
        limit = outer;
        return message;
    }

    private int readLength() {
        long length = readVarint();
        if (length < 0 || length > limit - pos) throw new ProtoException("Invalid length " + length);
        return (int) length;
    }

    /** Moves past n bytes and returns where they start. */
    private int advance(int n) {
        if (n > limit - pos) throw new ProtoException("Truncated message");
        int at = pos;
        pos += n;
        return at;
    }

    private long readVarint() {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = data[advance(1)];
            value |= (long) (b & 0x7f) << shift;
            if (b >= 0) return value;
        }
        throw new ProtoException("Malformed varint");
    }
}
