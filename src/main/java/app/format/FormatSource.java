package app.format;

import app.region.IconProvider;
import app.strings.ResourceStrings;

/** What gives a screen its locale's texts and formatters; a FormatterContext is one. */
public interface FormatSource {
    ResourceStrings getTranslations();

    DateFormatSet getDateFormats();

    NumberFormatter getNumberFormatter();

    IconProvider getRegionData();
}
