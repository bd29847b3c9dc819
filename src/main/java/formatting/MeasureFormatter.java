/*
 * Turns a millisecond count into text by delegating to a DurationFormatter.
 */
package formatting;

import app.format.DurationFormatter;

/** Formats durations given in milliseconds. */
public final class MeasureFormatter {
    public final DurationFormatter duration;

    public MeasureFormatter(DurationFormatter duration) {
        this.duration = duration;
    }

    /**
     * The text is whatever formatDuration gives for that count.
     */
    public String format(Long millis) {
        return duration.formatDuration(millis);
    }
}
