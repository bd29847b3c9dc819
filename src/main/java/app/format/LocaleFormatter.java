/*
 * NumberFormatter backed by java.text formats for one CoreLocale. Each format is created on first
 * use under double-checked locking on volatile fields. The formats are a plain decimal format with
 * 0 to 10 fraction digits and no grouping, a percent format with 0 to 2 digits, and a map of
 * grouped formats keyed by fraction-digit range. The methods taking doubles return null for NaN or
 * infinity instead of formatting them.
 */
package app.format;

import app.io.IoUtils;

import j$.util.Map$_EL;
import j$.util.concurrent.ConcurrentHashMap;

import java.text.NumberFormat;

public final class LocaleFormatter implements NumberFormatter {
    /**
     * Process-wide map from CoreLocale to NumberFormatter, filled through computeIfAbsent by
     * ComponentSupplier and NumberFormatter.createDefault.
     */
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();

    public final CoreLocale locale;
    public volatile NumberFormatHolder decimalFormatter;
    public volatile NumberFormatHolder percentFormatter;
    public volatile ConcurrentHashMap formatterCache;

    public LocaleFormatter(CoreLocale locale) {
        this.locale = locale;
    }

    public String formatFixed(double value, int minFI, int maxFI) {
        if (!Double.isInfinite(value) && !Double.isNaN(value)) {
            if(this.formatterCache == null) {
                // The second null check inside the lock keeps two threads from each creating a
                // map. The volatile field makes the finished map visible to readers outside the
                // lock.
                synchronized(this) {
                    if(this.formatterCache == null) {
                        this.formatterCache = new ConcurrentHashMap();
                    }
                }
            }

            // formatFixed(12.5, 2, 2) and formatFixed(3.0, 2, 2) share the format cached under
            // CacheKey(2, 2).
            NumberFormat format = ((NumberFormatHolder)Map$_EL.computeIfAbsent(this.formatterCache, new CacheKey(minFI, maxFI), new FormatterFunction(this))).format;
            return format.format(value);
        } else {
            return null;
        }
    }

    public String formatDouble(Double value) {
        return value != null && !value.isInfinite() && !value.isNaN()?this.getDecimalFormatter().format.format(value.doubleValue()):null;
    }

    public String formatInteger(Integer value) {
        return value != null?this.getDecimalFormatter().format.format(value.intValue()):null;
    }

    public String formatInt(int value) {
        return this.getDecimalFormatter().format.format((long)value);
    }

    public String formatLong(long value) {
        return this.getDecimalFormatter().format.format(value);
    }

    public String formatDecimal(double value) {
        return !Double.isInfinite(value) && !Double.isNaN(value)?this.getDecimalFormatter().format.format(value):null;
    }

    public String formatMultiplier(double value) {
        String decimal = formatDecimal(value);
        // 1.5 gives 1.5x; the x suffix is the same for every locale.
        return decimal != null?decimal + "x":null;
    }

    public String formatPercent(double value) {
        if(!Double.isInfinite(value) && !Double.isNaN(value)) {
            if(this.percentFormatter == null) {
                synchronized(this) {
                    if(this.percentFormatter == null) {
                        this.percentFormatter = IoUtils.createNumberFormat(NumberStyle.PERCENT, this.locale, 0, 2, false);
                    }
                }
            }

            NumberFormat format = this.percentFormatter.format;
            return format.format(value);
        } else {
            return null;
        }
    }

    public NumberFormatHolder getDecimalFormatter() {
        if(this.decimalFormatter == null) {
            synchronized(this) {
                if(this.decimalFormatter == null) {
                    this.decimalFormatter = IoUtils.createNumberFormat(NumberStyle.DECIMAL, this.locale, 0, 10, false);
                }
            }
        }

        return this.decimalFormatter;
    }
}
