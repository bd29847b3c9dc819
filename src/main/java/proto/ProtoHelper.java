/*
 * Static helpers that hand a message to the reader's merge loop or to its describeTo printing with
 * the default flag.
 */
package proto;

import support.ExtensionRegistry;
import text.TextWriter;

/** Shared bodies of the schema messages' mergeFrom and appendUnknownFields. */
public final class ProtoHelper {
    private ProtoHelper() {
    }

    public static void mergeFrom(ProtoMessage message, ProtoReader reader, ExtensionRegistry registry) {
        reader.merge(message);
    }

    public static void writeUnknownFields(ProtoMessage message, TextWriter writer) {
        message.describeTo(writer, format.FlagChoice.DEFAULT);
    }
}
