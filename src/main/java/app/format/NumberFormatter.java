package app.format;

import j$.util.Map$_EL;

public interface NumberFormatter {

    /**
     * Returns the LocaleFormatter.CACHE entry for CoreLocale.DEFAULT, which is shared with every
     * other lookup of that locale.
     */
    static NumberFormatter createDefault() {
        CoreLocale locale = CoreLocale.DEFAULT;
        int scale = FormatConstants.DEFAULT_SCALE;
        return (NumberFormatter)Map$_EL.computeIfAbsent(LocaleFormatter.CACHE, locale, new app.functions.CacheFactory(16));
    }

    NumberFormatter DEFAULT = createDefault();

    String formatFixed(double value, int minFractionDigits, int maxFractionDigits);

    String formatDouble(Double value);

    String formatInteger(Integer value);

    String formatInt(int value);

    String formatLong(long value);

    String formatDecimal(double value);

    String formatPercent(double value);

    /**
     * A factor such as a price multiplier: 1.5 gives "1.5x". Not a default method: one would make
     * LocaleFormatter's initialisation run DEFAULT's first, while LocaleFormatter.CACHE is null.
     */
    String formatMultiplier(double value);
}
