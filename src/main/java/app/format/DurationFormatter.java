/*
 * Renders millisecond durations as localized text, with digits from a NumberFormatter and unit
 * words and suffixes from ResourceStrings. formatDuration picks its units by checking the absolute
 * value against the threshold constants in rising order. formatHourMinute and formatClock give
 * fixed hour-minute and minutes:seconds layouts. formatDuration and formatClock prefix a negative
 * value with an en dash.
 */
package app.format;

import app.strings.ResourceStrings;

public final class DurationFormatter {

    public final ResourceStrings t;
    public final NumberFormatter f;

    /**
     * Thresholds are exclusive upper bounds: 60,999 ms still shows 60 seconds, while 61,000 ms
     * moves to minutes and seconds.
     */
    public static final long SECONDS_THRESHOLD = 61000;

    public static final long MINUTES_THRESHOLD = 20 * 60000;

    public static final long HOURS_THRESHOLD = 61 * 60000;

    public static final long HALF_DAY_MILLIS = 8 * 3600000;

    public static final long DAY_THRESHOLD = 25 * 60 * 60000;

    public static final long WEEK_MILLIS = 7L * 86400000L;

    public static final DurationFormatter DEFAULT = new DurationFormatter();

    public DurationFormatter() {
        t = app.checks.Checks.translationsFor(CoreLocale.DEFAULT);
        f = NumberFormatter.DEFAULT;
    }

    public DurationFormatter(ResourceStrings translations, NumberFormatter formatter) {
        t = translations;
        f = formatter;
    }

    public String formatHourMinute(long millis) {
        StringBuilder builder = new StringBuilder();
        long h = millis / 3600000;
        // Durations under one hour show minutes only. 3,900,000 ms gives 1 hour and 5 minutes, and
        // 300,000 gives just 5 minutes.
        if (h > 0) {
            builder.append(f.formatLong(h)).append(t.hourSuffix()).append(' ');
        }
        long m = (millis % 3600000) / 60000;
        builder.append(f.formatLong(m)).append(' ').append(t.minutesUnit());
        return builder.toString();
    }

    public String formatDuration(long millis) {
        boolean negative = millis < 0;
        millis = Math.abs(millis);
        StringBuilder builder = new StringBuilder();
        if(negative) {
            builder.append('\u2013');
        }

        if (millis < SECONDS_THRESHOLD) {
            builder.append(f.formatLong(millis / 1000)).append(' ').append(t.secondsUnit());
        } else if (millis < MINUTES_THRESHOLD) {
            // 90,000 ms gives 1 minute and 30 seconds, each number followed by its suffix.
            builder.append(f.formatLong(millis / 60000)).append(t.minuteSuffix()).append(' ').append(
                    f.formatLong((millis % 60000) / 1000)).append(t.secondSuffix());
        } else if (millis < HOURS_THRESHOLD) {
            builder.append(f.formatLong(millis / 60000)).append(' ').append(t.minutesUnit());
        } else if (millis < HALF_DAY_MILLIS) { // 61 minutes..8 hours
            long h = millis / 3600000;
            long m = (millis % 3600000) / 60000;
            builder.append(f.formatLong(h)).append(t.hourSuffix());
            if (m > 0) {
                builder.append(' ').append(f.formatLong(m)).append(t.minuteSuffix());
            }
        } else if (millis < DAY_THRESHOLD) { // 8..25 hours
            long h = millis / 3600000;
            builder.append(f.formatLong(h)).append(t.hourSuffix());
        } else if (millis < WEEK_MILLIS) { // 25 hours..7 days
            // 277,200,000 ms gives 3 days 5 hours. From a week on, the hours are dropped.
            long d = millis / 86400000;
            long h = (millis % 86400000) / 3600000;
            builder.append(f.formatLong(d)).append(t.daySuffix()).append(' ').append(f.formatLong(h)).append(t.hourSuffix());
        } else { // 7 days and more
            long d = millis / 86400000;
            builder.append(f.formatLong(d)).append(t.daySuffix());
        }
        return builder.toString();
    }

    /** The duration in the units that fit its size, as formatDuration. */
    public String format(long millis) {
        return formatDuration(millis);
    }

    public String formatClock(long millis) {
        boolean negative = millis < 0;
        millis = Math.abs(millis);
        StringBuilder builder = new StringBuilder();
        if(negative){
            builder.append("\u2013");
        }
        long sec = (millis % 60000) / 1000;
        // Minutes are not capped at 60, so 3,700,000 ms gives 61:40. Seconds below 10 get a
        // leading zero, so 125,000 gives 2:05.
        long min = millis / (60 * 1000);
        builder.append(f.formatLong(min)).append(":");
        if (sec < 10) {
            builder.append(f.formatLong(0));
        }
        builder.append(f.formatLong(sec));
        return builder.toString();
    }
}
