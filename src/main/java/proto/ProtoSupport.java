package proto;

import common.ExtensionRegistry;
import common.ReadContext;
import text.TextBuilder;
import text.TextSink;

/** Shared bodies of the messages' mergeFrom and text methods. */
public final class ProtoSupport {
    /** Read by the messages' toString so that this class is initialised first. */
    public static int level;
    public static int flags;

    private ProtoSupport() {
    }

    public static void mergeFrom(ProtoMessage message, ProtoReader reader, ExtensionRegistry registry) {
        reader.merge(message);
    }

    public static void merge(ProtoMessage message, ProtoReader reader, ReadContext context) {
        reader.merge(message);
    }

    public static TextSink appendUnknown(ProtoMessage message, TextSink sink) {
        message.appendFields(sink, style.FlagChoice.DEFAULT);
        return sink;
    }

    public static void copy(ProtoMessage message, TextBuilder builder) {
        message.appendTo(builder, format.FlagChoice.DEFAULT);
    }
}
