/*
 * Turns message fields into text on a TextWriter and filters each field through one of two flag
 * sources picked at construction: a Flags table or a format.FlagChoice. Every public field method
 * funnels into put, which decides by field number whether to skip, collapse or print the field.
 * value then recurses into nested messages and lists.
 */
package output;

import fields.FieldStringer;
import format.FlagSource;
import java.util.List;
import printing.FlagChoice;
import printing.Flags;
import proto.ProtoMessage;
import text.TextWriter;

/**
 * Prints a message's fields as "name=value" separated by ", ", each as its flags choose. Null
 * values are left out; nested messages print through the same flags.
 */
public final class FieldWriter {
    public final TextWriter out;
    public final Flags flags;
    public final format.FlagChoice flag;
    /**
     * Counts the fields printed so far; it drives the ", " separator and grows only for fields
     * that are actually printed.
     */
    private int count;

    /**
     * Exactly one of flags and flag is non-null; put and value branch on flags to choose the mode.
     */
    public FieldWriter(TextWriter out, Flags flags) {
        this.out = out;
        this.flags = flags;
        this.flag = null;
    }

    public FieldWriter(TextWriter out, format.FlagChoice flag) {
        this.out = out;
        this.flags = null;
        this.flag = flag;
    }

    public void field(Object value, int field, String name) {
        put(field, name, value);
    }

    public void stringField(int field, String name, String value) {
        put(field, name, value);
    }

    public void objectField(int field, String name, ProtoMessage value) {
        put(field, name, value);
    }

    public void listField(int field, String name, List<?> values) {
        put(field, name, values);
    }

    public void messageListField(int field, String name, List<?> values) {
        put(field, name, values);
    }

    public void scalar(Object value, int field, String name) {
        put(field, name, value);
    }

    public void string(int field, String name, String value) {
        put(field, name, value);
    }

    public void message(int field, String name, ProtoMessage value) {
        put(field, name, value);
    }

    public void repeated(int field, String name, List<?> values) {
        put(field, name, values);
    }

    private void put(int field, String name, Object value) {
        if (value == null) return;
        boolean collapsed;
        if (flags != null) {
            FlagChoice choice = flags.forField(field);
            if (choice.isSkipped()) return;
            collapsed = choice.isCollapsed();
        } else {
            FlagSource source = flag.sourceOf(field);
            if (source.isOmitted()) return;
            collapsed = source.isNested();
        }
        // This check comes after all skips, so if name is printed, photoUrl is skipped and content
        // is printed, the text reads "name=…, content=…" with no doubled separator.
        if (count++ > 0) out.append(", ");
        out.append(name);
        out.append("=");
        if (collapsed) {
            // A collapsed field keeps its name but hides its value, however large that value is.
            out.append("{..}");
        } else {
            value(value);
        }
    }

    private void value(Object value) {
        if (value instanceof ProtoMessage) {
            ProtoMessage message = (ProtoMessage) value;
            if (flags != null) {
                message.appendTo(out, flags);
            } else {
                message.describeTo(out, flag);
            }
        } else if (value instanceof List) {
            // List elements print through value again, so messages inside lists follow the same
            // flags.
            FieldStringer.appendList(out, (List<?>) value, this::value);
        } else {
            out.appendValue(value);
        }
    }
}
