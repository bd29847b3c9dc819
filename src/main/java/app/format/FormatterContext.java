/*
 * Base of objects that carry a locale and hand out formatters built for it. Each getter passes its
 * field and a ComponentSupplier of a fixed kind to IoUtils.getOrCreate, then stores the result
 * back in the field for later calls. setLocale swaps the locale and nulls every cached component.
 * The next getter call then passes null with a supplier that reads the new locale, time zone and
 * style. The currency and duration formatters are built from the shared number formatter.
 */
package app.format;

import app.io.IoUtils;
import app.log.Logger;
import app.region.IconProvider;
import app.strings.ResourceStrings;

import api.payment.MeasurementSystem;

public abstract class FormatterContext implements ui.UiState, FormatSource {
    public ResourceStrings translations;
    public NumberFormatter numberFormatter;

    public CurrencyFormatter currencyFormatter;
    public DistanceFormatter distanceFormatter;
    public DurationFormatter durationFormatter;
    public DateFormatSet dateFormats;
    public IconProvider regionData;
    public CoreLocale locale;
    /** The resource set of the locale's tag, falling back to its language's. */
    public ResourceKeys resourceKeys;
    /**
     * Passed as the scale to DateFormatSet; non-zero values change the digits of its time formats.
     */
    public int style;

    public final Logger logger;
    /**
     * Time zone ID for the date formats; null keeps the platform default zone.
     */
    public String timeZoneId;
    public MeasurementSystem measurementSystem;

    /**
     * Runs setLocale before subclass field initialisers.
     */
    public FormatterContext() {
        final CoreLocale defaultLocale = CoreLocale.DEFAULT;
        this.logger = Logger.forClass(this.getClass());
        this.setLocale(defaultLocale);
    }

    public final ResourceStrings getTranslations() {
        return this.translations = (ResourceStrings)IoUtils.getOrCreate(this.translations, new ComponentSupplier(this, 1));
    }

    /** The translations of the current locale, under the name some screens use. */
    public final ResourceStrings getTranslator() {
        return getTranslations();
    }

    /** The shared dialog and contact texts: the translations of the current locale. */
    public final ResourceStrings texts() {
        return getTranslations();
    }

    /**
     * Subclasses supply the distance formatter for a measurement system; setLocale also clears
     * distanceFormatter.
     */
    public abstract DistanceFormatter createDistanceFormatter(MeasurementSystem measurementSystem);

    public final DateFormatSet getDateFormats() {
        return this.dateFormats = (DateFormatSet)IoUtils.getOrCreate(this.dateFormats, new ComponentSupplier(this, 2));
    }

    /** The duration formatter, under the name the order screens use. */
    public final DurationFormatter durationFormatter() {
        return getDurationFormatter();
    }

    public final DurationFormatter getDurationFormatter() {
        return this.durationFormatter = (DurationFormatter)IoUtils.getOrCreate(this.durationFormatter, new ComponentSupplier(this, 4));
    }

    public final CurrencyFormatter getCurrencyFormatter() {
        return this.currencyFormatter = (CurrencyFormatter)IoUtils.getOrCreate(this.currencyFormatter, new ComponentSupplier(this, 3));
    }

    public final NumberFormatter getNumberFormatter() {
        return this.numberFormatter = (NumberFormatter)IoUtils.getOrCreate(this.numberFormatter, new ComponentSupplier(this, 0));
    }

    public final IconProvider getRegionData() {
        return this.regionData = (IconProvider)IoUtils.getOrCreate(this.regionData, new ComponentSupplier(this, 5));
    }

    public final void setLocale(CoreLocale locale) {
        this.locale = locale;
        // Resource keys are rebuilt at once from the locale tag and language, so a null locale
        // fails here with a NullPointerException.
        this.resourceKeys = new ResourceKeys(locale.toLocaleTag(), locale.language);
        this.translations = null;
        this.numberFormatter = null;
        this.currencyFormatter = null;
        this.distanceFormatter = null;
        this.durationFormatter = null;
        this.dateFormats = null;
        this.regionData = null;
        // Only a ServiceState has localized data to clear; every other context stops after the
        // formatters.
        if(!(this instanceof app.service.ServiceState)) {
            return;
        }
        // A service state also drops its localized data.
        app.service.ServiceState ss = (app.service.ServiceState)this;
        ss.localizedCache = null;
        ss.localizedData = null;
        app.cache.CacheHolder cache = ss.cacheHolder;
        if(cache != null) {
            cache.value = null;
        }

    }
}
