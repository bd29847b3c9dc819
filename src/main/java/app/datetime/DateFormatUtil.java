package app.datetime;

import java.text.SimpleDateFormat;

public final class DateFormatUtil {
    private DateFormatUtil() {
    }

    /**
     * Switches the hours of the pattern to the given clock: 24 gives "HH" with no am/pm marker,
     * 12 gives "h" with a trailing "a" marker.
     */
    public static void applyDigits(SimpleDateFormat format, int scale) {
        String pattern = format.toPattern();
        if (scale == 24) {
            pattern = pattern.replaceAll("\\s*a+\\s*", " ").trim().replaceAll("h+|K+", "HH");
        } else if (scale == 12) {
            pattern = pattern.replaceAll("H+|k+", "h");
            if (pattern.indexOf('a') < 0) {
                pattern = pattern + " a";
            }
        }
        format.applyPattern(pattern);
    }
}
