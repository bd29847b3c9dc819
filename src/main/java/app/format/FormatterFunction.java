/*
 * Mapping function for LocaleFormatter's digit-range cache. It turns a CacheKey into a grouped
 * decimal NumberFormatHolder for the owner's locale, using the key's minimum and maximum fraction
 * digits.
 */
package app.format;

import app.io.IoUtils;

import java.util.function.Function;

public final class FormatterFunction implements Function {
    public final LocaleFormatter owner;
    public final boolean grouping;
    public FormatterFunction(LocaleFormatter owner) {
        this.owner = owner;
        this.grouping = true;
    }

    public Object apply(Object o) {
        CacheKey key = (CacheKey)o;
        LocaleFormatter owner = this.owner;
        NumberStyle style = NumberStyle.DECIMAL;
        int minFractionDigits = key.minFractionDigits;
        int maxFractionDigits = key.maxFractionDigits;
        return IoUtils.createNumberFormat(style, owner.locale, minFractionDigits, maxFractionDigits, this.grouping);
    }

}
