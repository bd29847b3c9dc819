/*
 * Every field method funnels into put, which drops the field number and writes only the name and
 * value. A message with a=1, b=null and c=[x, null] prints "a=1, c=[x, null]". Lists go through
 * appendList, and nested messages write themselves to the same sink.
 */
package fields;

import java.util.List;
import java.util.function.Consumer;
import proto.ProtoMessage;
import style.FlagChoice;
import text.TextSink;

/**
 * Prints a message's fields to a TextSink as "name=value" separated by ", ". Null values are left
 * out; nested messages print through the same style.
 */
public final class FieldStringer {
    public final TextSink out;
    public final FlagChoice style;
    /**
     * Counts printed fields, not calls, so a skipped null never produces a stray separator.
     */
    private int count;

    public FieldStringer(TextSink out, FlagChoice style) {
        this.out = out;
        this.style = style;
    }

    public void field(Object value, int field, String name) {
        put(name, value);
    }

    public void stringField(int field, String name, String value) {
        put(name, value);
    }

    public void messageField(int field, String name, ProtoMessage value) {
        put(name, value);
    }

    public void repeatedField(int field, String name, List<?> values) {
        put(name, values);
    }

    private void put(String name, Object value) {
        if (value == null) return;
        // Post-increment: the first printed field sees 0 and gets no leading ", ", and every later
        // one does.
        if (count++ > 0) out.append(", ");
        out.append(name);
        out.append("=");
        value(value);
    }

    private void value(Object value) {
        if (value instanceof ProtoMessage) {
            ((ProtoMessage) value).appendFields(out, style);
        } else if (value instanceof List) {
            // Items recurse through value, so lists of lists or messages nest; a null item prints
            // as "null", unlike a null field.
            appendList(out, (List<?>) value, this::value);
        } else {
            out.append(String.valueOf(value));
        }
    }

    /** Writes "[a, b]", each non-null item through itemWriter; FieldWriter lists the same way. */
    public static void appendList(TextSink out, List<?> items, Consumer<Object> itemWriter) {
        out.append("[");
        int i = 0;
        for (Object item : items) {
            if (i++ > 0) out.append(", ");
            if (item == null) {
                out.append("null");
            } else {
                itemWriter.accept(item);
            }
        }
        out.append("]");
    }
}
