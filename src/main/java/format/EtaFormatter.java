package format;

import app.format.DurationFormatter;

/** Formats the time left to the drop-off. */
public final class EtaFormatter {
    public final DurationFormatter durations;

    public EtaFormatter(DurationFormatter durations) {
        this.durations = durations;
    }

    /** With hoursAndMinutes the text is "1 h 5 min", otherwise the unit is picked by size. */
    public String format(long millis, boolean hoursAndMinutes) {
        return hoursAndMinutes ? durations.formatHourMinute(millis) : durations.formatDuration(millis);
    }
}
