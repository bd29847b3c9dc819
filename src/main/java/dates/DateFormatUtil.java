package dates;

import java.util.function.Function;

public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    /** The formatter's text for the timestamp, or null for a null timestamp. */
    public static String format(Object timestamp, Function formatter) {
        return timestamp == null ? null : String.valueOf(formatter.apply(timestamp));
    }
}
