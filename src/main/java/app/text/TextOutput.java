package app.text;

import java.util.Locale;
import java.util.TimeZone;

/** A line sink, and helpers for timezone offset texts. */
public abstract class TextOutput {
    public abstract void printLine(String line);

    /** The default timezone's current offset from UTC, in milliseconds. */
    public static long localOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    /** An offset in milliseconds as text, e.g. 10800000 gives "GMT+03:00". */
    public static String formatOffset(long offsetMillis) {
        long minutes = Math.abs(offsetMillis) / 60000L;
        return String.format(Locale.US, "GMT%s%02d:%02d", offsetMillis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
