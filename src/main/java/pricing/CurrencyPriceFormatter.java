/*
 * Adapts the app's CurrencyFormatter to PriceFormatter, wrapping each formatted price as text.
 */
package pricing;

import api.payment.Money;

import app.format.CurrencyFormatter;

/** Formats prices with the app's CurrencyFormatter. */
public final class CurrencyPriceFormatter implements PriceFormatter {
    public final CurrencyFormatter formatter;

    public CurrencyPriceFormatter(CurrencyFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public FormattedPrice format(Money price) {
        String text = formatter.format(price);
        // Formatted once here; asText returns the same string on every call.
        return () -> text;
    }
}
