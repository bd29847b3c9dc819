/*
 * Turns a primitive millisecond count into a Long object with Long.valueOf.
 */
package app.util;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static Long box(long millis) {
        return Long.valueOf(millis);
    }
}
