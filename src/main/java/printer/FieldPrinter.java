/*
 * Appends a message's fields to a TextBuilder; each print call goes through put, which drops null
 * values and fields the flags omit.
 */
package printer;

import format.FlagChoice;
import format.FlagSource;

import proto.ProtoMessage;

import text.TextBuilder;

/** Prints a message's fields as "name=value" separated by ", ", each as the flags choose; nulls are left out. */
public final class FieldPrinter {
    public final TextBuilder out;
    public final FlagChoice flags;
    /**
     * Fields written so far; every one after the first is preceded by a separator.
     */
    private int count;

    public FieldPrinter(TextBuilder out, FlagChoice flags) {
        this.out = out;
        this.flags = flags;
    }

    public void printString(int field, String name, String value) {
        put(field, name, value);
    }

    public void printBool(Boolean value, int field, String name) {
        put(field, name, value);
    }

    public void printMessage(int field, String name, ProtoMessage value) {
        put(field, name, value);
    }

    private void put(int field, String name, Object value) {
        if (value == null) return;
        FlagSource source = flags.sourceOf(field);
        if (source.isOmitted()) return;
        // Skipped and null fields return before count advances, so they never leave a dangling
        // separator.
        if (count++ > 0) out.append(", ");
        out.append(name).append("=");
        // A nested source prints "{..}" for any value; otherwise a message prints itself with the
        // same flags.
        if (source.isNested()) {
            out.append("{..}");
        } else if (value instanceof ProtoMessage) {
            ((ProtoMessage) value).appendTo(out, flags);
        } else {
            out.append(String.valueOf(value));
        }
    }
}
