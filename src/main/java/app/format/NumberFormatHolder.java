/*
 * Wraps one NumberFormat for LocaleFormatter's fields and caches.
 */
package app.format;

import java.text.NumberFormat;

public final class NumberFormatHolder {

    public final NumberFormat format;

    public NumberFormatHolder(NumberFormat format) {
        this.format = format;
    }
}
