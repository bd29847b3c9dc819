/*
 * Builds a set of date and time formats for one CoreLocale, time zone and scale: platform medium,
 * long and short styles, variants with the year removed or with a weekday and zone name added, and
 * fixed patterns. The constructor converts the CoreLocale to a java.util.Locale and applies
 * DateFormatUtil digits to several formats when scale is non-zero. It rewrites patterns wherever
 * the platform returns a SimpleDateFormat, and finally moves every format to the given time zone.
 * The static UTC_FORMAT is shared by all instances.
 */
package app.format;

import app.datetime.DateFormatUtil;
import app.log.Logger;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Set of common used date formatters.
 */
public final class DateFormatSet {
    public static final Logger LOGGER = Logger.forClass(DateFormatSet.class);

    /**
     * Fixed to UTC with English symbols, so its output does not depend on the locale or zone
     * passed to any constructor.
     */
    public static final SimpleDateFormat UTC_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);

    static {
        UTC_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).setTimeZone(TimeZone.getTimeZone("UTC"));
        new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).setTimeZone(TimeZone.getTimeZone("UTC"));
        new FieldPosition(0);
    }

    public final DateFormat dateFormat;         // medium date
    public final DateFormat timeFormat;         // short time
    public final SimpleDateFormat hourMinuteFormat; // "HH:mm"
    public final DateFormat dateTimeFormat;     // medium date and time
    public DateFormat dateTimeLongFormat; // long date, short time, with "EEEE " prefix and time zone name suffix
    public DateFormat fullDateTimeFormat; // long date, short time, with "EEEE " prefix
    public final DateFormat shortDateTimeFormat;// medium date and short time without year
    public final DateFormat dateLongFormat;     // long date
    public final DateFormat dateNoYearFormat;   // long date without year
    public final DateFormat dateMediumNoYearFormat;    // medium date without year
    public final SimpleDateFormat numericDateFormat; // "dd/MM/yyyy"
    public final SimpleDateFormat weekdayFormat; // "EEEE" = Monday for example
    public final SimpleDateFormat monthNameFormat; // "LLLL" = January for "en"
    public final SimpleDateFormat monthYearFormat; // "LLLL yyyy" = "January 2017" for "en"
    public final SimpleDateFormat dateTimeZoneFormat; // "dd/MM/yyyy HH:mm:ss ZZZ"

    public DateFormatSet(CoreLocale locale, String timezoneId, int scale) {
        TimeZone serverTimeZone = null;
        if(timezoneId != null) {
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise. A null ID leaves
            // every format in the platform's default zone.
            serverTimeZone = TimeZone.getTimeZone(timezoneId);
        }
        // A region, when present, selects the country variant of the platform's patterns;
        // otherwise only the language is used.
        final Locale androidLocale = locale.hasRegion() ? new Locale(locale.language, locale.region) : new Locale(locale.language);
        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, androidLocale);
        timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, androidLocale);

        // Scale zero leaves the platform digits as they are. Only the time-bearing formats built
        // from platform styles go through applyDigits.
        if (scale != 0) {
            applyDigits(timeFormat, scale);
        }
        hourMinuteFormat = new SimpleDateFormat("HH:mm", androidLocale);

        dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, androidLocale);
        if (scale != 0) {
            applyDigits(dateTimeFormat, scale);
        }
        dateTimeLongFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, androidLocale);

        if (scale != 0) {
            applyDigits(dateTimeLongFormat, scale);
        }
        // Only a SimpleDateFormat exposes its pattern, so a pattern p becomes "EEEE p zzz". Any
        // other DateFormat is kept as built, without weekday or zone name.
        if (dateTimeLongFormat instanceof SimpleDateFormat) {
            SimpleDateFormat format1 = (SimpleDateFormat) dateTimeLongFormat;
            dateTimeLongFormat = new SimpleDateFormat("EEEE " + format1.toPattern() + " zzz", androidLocale);
        }

        fullDateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, androidLocale);

        if (scale != 0) {
            applyDigits(fullDateTimeFormat, scale);
        }
        if (fullDateTimeFormat instanceof SimpleDateFormat) {
            SimpleDateFormat format2 = (SimpleDateFormat) fullDateTimeFormat;

            fullDateTimeFormat = new SimpleDateFormat("EEEE " + format2.toPattern(), androidLocale);
        }

        shortDateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, androidLocale);
        if (scale != 0) {
            applyDigits(shortDateTimeFormat, scale);
        }
        if (shortDateTimeFormat instanceof SimpleDateFormat) {
            SimpleDateFormat format2 = (SimpleDateFormat) shortDateTimeFormat;
            // The regex removes the year letters together with the separators and quoted words on
            // both sides. It puts a single space in their place so the date and time stay apart:
            // MMM d, y, h:mm a becomes MMM d h:mm a.
            String pattern = format2.toPattern().replaceAll("([^\\p{Alpha}']|('[\\p{Alpha}]+'))*y+([^\\p{Alpha}']|('[\\p{Alpha}]+'))*", " ");
            format2.applyPattern(pattern);
        }

        dateLongFormat = DateFormat.getDateInstance(DateFormat.LONG, androidLocale);

        dateNoYearFormat = DateFormat.getDateInstance(DateFormat.LONG, androidLocale);
        if (dateNoYearFormat instanceof SimpleDateFormat) {
            SimpleDateFormat noYear = (SimpleDateFormat) dateNoYearFormat;
            // Here the year and its surrounding separators are removed with nothing in their
            // place, so MMMM d, y becomes MMMM d. A pattern without y is left unchanged.
            String pattern = noYear.toPattern().replaceAll("([^\\p{Alpha}']|('[\\p{Alpha}]+'))*y+([^\\p{Alpha}']|('[\\p{Alpha}]+'))*", "");
            noYear.applyPattern(pattern);
        }

        dateMediumNoYearFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, androidLocale);
        if (dateMediumNoYearFormat instanceof SimpleDateFormat) {
            SimpleDateFormat mediumNoYear = (SimpleDateFormat) dateMediumNoYearFormat;
            String pattern = mediumNoYear.toPattern().replaceAll("([^\\p{Alpha}']|('[\\p{Alpha}]+'))*y+([^\\p{Alpha}']|('[\\p{Alpha}]+'))*", "");
            mediumNoYear.applyPattern(pattern);
        }

        numericDateFormat = new SimpleDateFormat("dd/MM/yyyy", androidLocale);
        weekdayFormat = new SimpleDateFormat("EEEE", androidLocale);
        // Month names use the standalone L letter through createMonthFormat, which falls back to M
        // when the platform rejects it.
        monthNameFormat = createMonthFormat("LLLL", androidLocale);
        monthYearFormat = createMonthFormat("LLLL yyyy", androidLocale);
        dateTimeZoneFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss ZZZ", androidLocale);
        // Every format in the set follows the server zone when one is given.
        if (serverTimeZone != null) {
            dateFormat.setTimeZone(serverTimeZone);
            fullDateTimeFormat.setTimeZone(serverTimeZone);
            timeFormat.setTimeZone(serverTimeZone);
            hourMinuteFormat.setTimeZone(serverTimeZone);
            dateTimeFormat.setTimeZone(serverTimeZone);
            dateTimeLongFormat.setTimeZone(serverTimeZone);
            shortDateTimeFormat.setTimeZone(serverTimeZone);
            dateNoYearFormat.setTimeZone(serverTimeZone);
            dateLongFormat.setTimeZone(serverTimeZone);
            dateMediumNoYearFormat.setTimeZone(serverTimeZone);
            numericDateFormat.setTimeZone(serverTimeZone);
            weekdayFormat.setTimeZone(serverTimeZone);
            monthNameFormat.setTimeZone(serverTimeZone);
            monthYearFormat.setTimeZone(serverTimeZone);
            dateTimeZoneFormat.setTimeZone(serverTimeZone);
        }
    }

    /**
     * Formats that are not SimpleDateFormat are left untouched. Any exception from DateFormatUtil
     * is swallowed, so it does not stop the constructor.
     */
    public static void applyDigits(DateFormat dateFormat, int scale) {
        try {
            if (dateFormat instanceof SimpleDateFormat) {
                DateFormatUtil.applyDigits((SimpleDateFormat) dateFormat, scale);
            }
        } catch (Exception ignored) {
            // we don't care
        }
    }
    /**
     * Builds the format from the pattern as given. If the constructor throws
     * IllegalArgumentException, a warning is logged and every L is turned into M, so LLLL yyyy
     * becomes MMMM yyyy.
     */
    public static SimpleDateFormat createMonthFormat(String pattern, Locale androidLocale) {
        SimpleDateFormat monthFormat;
        try {
            monthFormat = new SimpleDateFormat(pattern, androidLocale);
        } catch(IllegalArgumentException e) {
            LOGGER.warn("Exception on creating SimpleDateFormat with \"LLLL\" pattern", e);
            String fallbackPattern = pattern.replaceAll("L", "M");
            monthFormat = new SimpleDateFormat(fallbackPattern, androidLocale);
        }
        return monthFormat;
    }

}
