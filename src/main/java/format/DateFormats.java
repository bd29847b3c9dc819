/*
 * Holds one shared DateFormat, named for day-and-time text.
 */
package format;

import java.text.DateFormat;

public final class DateFormats {
    public final DateFormat dayTimeFormat;

    public DateFormats(DateFormat dayTimeFormat) {
        this.dayTimeFormat = dayTimeFormat;
    }
}
