package codec;

import android.util.Base64;

import java.io.IOException;

import app.proto.ProtoMessage;

import serialization.MessageParser;

/** Messages kept in local storage as Base64 text. */
public final class MessageCodec {

    public static ProtoMessage decode(String stored, MessageParser parser) throws IOException {
        return parser.parse(Base64.decode(stored, Base64.DEFAULT));
    }
}
