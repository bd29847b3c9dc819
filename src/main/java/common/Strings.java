package common;

import fields.FieldStringer;

import output.FieldWriter;

import printing.Flags;

import style.FlagChoice;

import text.TextSink;
import text.TextWriter;

public final class Strings {

    /** The parts as text, one after another; null parts read "null". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Writes separator to out, then returns a writer for the fields that follow the ones already
     * printed.
     */
    public static FieldWriter appendSeparator(TextWriter out, String separator, TextWriter target, Flags flags) {
        out.append(separator);
        return new FieldWriter(target, flags);
    }

    /** As appendSeparator, for the writers of the TextSink family. */
    public static FieldStringer startFields(TextSink out, String separator, TextSink target, FlagChoice style) {
        out.append(separator);
        return new FieldStringer(target, style);
    }
}
