/*
 * Formats Money through a shared CurrencyFormatter, either in full or rounded.
 */
package format;

import api.payment.Money;

import app.format.CurrencyFormatter;

public final class MoneyFormatter {
    public final CurrencyFormatter currencyFormatter;

    public MoneyFormatter(CurrencyFormatter currencyFormatter) {
        this.currencyFormatter = currencyFormatter;
    }

    /**
     * The full amount, with all of the CurrencyFormatter's own rules applied and nothing cut off.
     */
    public String format(Money money) {
        return currencyFormatter.format(money);
    }

    /** Rounded down to the currency's step. */
    public String formatShort(Money money) {
        return currencyFormatter.formatRounded(money);
    }
}
