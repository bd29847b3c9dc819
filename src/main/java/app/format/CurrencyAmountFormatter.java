/*
 * Formats a currency amount through the given NumberFormatter, with two fraction digits or three
 * for the listed currencies.
 */
package app.format;

import api.payment.Currency;

import java.util.EnumSet;

public final class CurrencyAmountFormatter {

    public final NumberFormatter f;

    public static final EnumSet<Currency> THREE_DECIMAL_CURRENCIES = EnumSet.of(
            Currency.BHD, Currency.IQD, Currency.LYD, Currency.OMR, Currency.TND
    );

    public CurrencyAmountFormatter(NumberFormatter f) {
        this.f = f;
    }

    public String format(Double value, Currency currency) {
        if (value == null) {
            return null;
        }
        int digits = THREE_DECIMAL_CURRENCIES.contains(currency) ? 3 : 2;
        // Whole values drop the fraction: 12.0 gives formatFixed(12.0, 0, 2), while 12.5 gives
        // formatFixed(12.5, 2, 2), which prints 12.50.
        int minDigits = value % 1 != 0 ? digits : 0;
        return f.formatFixed(value, minDigits, digits);
    }
}
