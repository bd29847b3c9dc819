/*
 * Static helpers: a null fallback through a Supplier, and a builder of java.text number formats
 * for a CoreLocale, wrapped in NumberFormatHolder.
 */
package app.io;

import app.format.CoreLocale;
import app.format.NumberFormatHolder;
import app.format.NumberStyle;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.function.Supplier;

public final class IoUtils {
    /** The value, or what the supplier makes when the value is null. */
    public static Object getOrCreate(Object value, Supplier supplier) {
        // The supplier runs only when the value is null.
        return value != null ? value : supplier.get();
    }

    public static Object orElseGet(Object value, Supplier supplier) {
        return getOrCreate(value, supplier);
    }

    public static NumberFormatHolder createNumberFormat(NumberStyle style, CoreLocale locale, int minFractionDigits, int maxFractionDigits, boolean grouping) {
        // A null region gives a language-only Locale.
        Locale javaLocale = locale.region == null ? new Locale(locale.language) : new Locale(locale.language, locale.region);
        // The percent instance multiplies by 100 when formatting, so 0.25 shows as 25%; every
        // other style gets the plain number instance.
        NumberFormat format = style == NumberStyle.PERCENT ? NumberFormat.getPercentInstance(javaLocale) : NumberFormat.getNumberInstance(javaLocale);
        format.setMinimumFractionDigits(minFractionDigits);
        format.setMaximumFractionDigits(maxFractionDigits);
        format.setGroupingUsed(grouping);
        // Parsing to BigDecimal keeps decimal digits exact rather than going through double.
        if (format instanceof DecimalFormat) {
            ((DecimalFormat) format).setParseBigDecimal(true);
        }
        return new NumberFormatHolder(format);
    }
}
