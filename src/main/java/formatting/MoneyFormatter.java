package formatting;

import api.payment.Money;
import app.format.CurrencyFormatter;

/** Formats money amounts, e.g. 1234 hundredths of a currency as "12.34 USD". */
public final class MoneyFormatter {
    private static final CurrencyFormatter CURRENCY = new CurrencyFormatter();

    /** Null for a null amount. */
    public static String format(Money money) {
        return CURRENCY.format(money);
    }
}
