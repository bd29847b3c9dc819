/*
 * Builds one localized component of a FormatterContext on demand, chosen by kind: 0 a number
 * formatter, 1 translations, 2 the date formats, 3 a currency formatter, 4 a duration formatter,
 * and any other kind the region data. FormatterContext passes a new instance to
 * IoUtils.getOrCreate from each of its lazy getters. get reads the owner's current locale and
 * settings each time it runs. Kinds 3 and 4 go back through the owner's getters, so they share its
 * cached number formatter and translations.
 */
package app.format;

import app.region.IconProvider;
import app.region.RegionRegistry;
import app.strings.ResourceStrings;

import j$.util.Map$_EL;

import java.util.function.Supplier;

public final class ComponentSupplier implements Supplier {
    public final int kind;
    public final FormatterContext owner;
    public ComponentSupplier(FormatterContext owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    public Object get() {
        CoreLocale locale;
        switch(kind) {
            case 0: {
                FormatterContext self0 = owner;
                locale = self0.locale;
                if(locale != null) {
                    String l = locale.language;
                    // A locale with language ar and region ly, matched case-insensitively, is
                    // swapped for CoreLocale.DEFAULT before the cache lookup. Every other locale
                    // is used as it stands.
                    if((l == "ar" || l != null && l.equalsIgnoreCase("ar")) && ((l = locale.region) == "ly" || l != null && l.equalsIgnoreCase("ly"))) {
                        locale = CoreLocale.DEFAULT;
                    } else {
                        locale = self0.locale;
                    }
                } else {
                    locale = self0.locale;
                }
                NumberFormatter f = (NumberFormatter)Map$_EL.computeIfAbsent(LocaleFormatter.CACHE, locale, new app.functions.CacheFactory(16));
                return new controllers.DashReplacingFormatter(f);
            }
            case 1: {
                FormatterContext self1 = owner;
                locale = self1.locale;
                return app.checks.Checks.translationsFor(locale);
            }
            case 2: {
                FormatterContext self2 = owner;
                locale = self2.locale;
                String timeZoneId = self2.timeZoneId;
                return new DateFormatSet(locale, timeZoneId, self2.style);
            }
            case 3: {
                FormatterContext self3 = owner;
                NumberFormatter f = self3.getNumberFormatter();
                return new CurrencyFormatter(f);
            }
            case 4: {
                FormatterContext self4 = owner;
                DurationFormatter defFormatter = DurationFormatter.DEFAULT;
                ResourceStrings trans = self4.getTranslations();
                NumberFormatter f = self4.getNumberFormatter();
                return new DurationFormatter(trans, f);
            }
            default: {
                FormatterContext self5 = owner;
                locale = self5.locale;
                // Region data is looked up by language alone, and a language missing from the
                // registry falls back to RegionRegistry.DEFAULT.
                IconProvider data = (IconProvider)RegionRegistry.BY_LANGUAGE.get(locale.language);
                if(data == null) {
                    data = RegionRegistry.DEFAULT;
                }
                return data;
            }
        }
    }

}
