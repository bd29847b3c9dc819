/*
 * Static helpers that merge a message through the reader's field loop and print it with appendTo
 * under the default flags.
 */
package proto;

import common.ExtensionRegistry;
import printing.Flags;
import text.TextWriter;

/** Shared bodies of the messages' mergeFrom and copyTo. */
public final class ProtoMessages {
    private ProtoMessages() {
    }

    public static void mergeFrom(ProtoMessage message, ProtoReader reader, ExtensionRegistry registry) {
        reader.merge(message);
    }

    public static void copyTo(ProtoMessage message, TextWriter out) {
        message.appendTo(out, Flags.defaultFlag);
    }
}
