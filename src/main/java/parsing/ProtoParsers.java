package parsing;

import api.payment.PaymentSettings;

import java.io.IOException;
import java.io.UncheckedIOException;

import proto.ProtoMessage;

/** Reads top-up response payloads; a payload that does not parse throws UncheckedIOException. */
public final class ProtoParsers {
    private ProtoParsers() {
    }

    public static <T extends ProtoMessage> T parse(byte[] data, Class<T> type, PaymentSettings settings) {
        try {
            return MessageParser.parse(data, type, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
