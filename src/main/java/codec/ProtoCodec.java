package codec;

import app.messaging.ProtoAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import proto.ProtoMessage;

public final class ProtoCodec {

    /** The message in wire form, its type id first. */
    public static byte[] encode(ProtoMessage message) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.writeTo(new ProtoAdapter(out, 0), false, null);
        return out.toByteArray();
    }

    /** The bytes read as UTF-8 text. */
    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** A DNS response code (0 to 5) as it is; any other value as -1. */
    public static int toStatusCode(int status) {
        return status >= 0 && status <= 5 ? status : -1;
    }
}
