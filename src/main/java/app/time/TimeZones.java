package app.time;

import java.util.TimeZone;

public final class TimeZones {
    private TimeZones() {
    }

    /** The default timezone's current offset from UTC, in milliseconds. */
    public static long offset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }
}
