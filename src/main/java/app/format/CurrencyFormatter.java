/*
 * Turns Money into text. The amount is divided by 100, formatted by a CurrencyAmountFormatter and
 * followed by a space and the currency code from MoneyUtils. formatRounded first cuts the value
 * down to a multiple of a step chosen by the currency's ordinal.
 */
package app.format;

import java.math.BigDecimal;

import api.payment.Currency;
import api.payment.Money;

import app.util.MoneyUtils;

public final class CurrencyFormatter {

    public final CurrencyAmountFormatter f;

    static {
        new CurrencyFormatter();
    }

    public CurrencyFormatter() {
        f = new CurrencyAmountFormatter(NumberFormatter.DEFAULT);
    }

    public CurrencyFormatter(NumberFormatter numberFormatter) {
        f = new CurrencyAmountFormatter(numberFormatter);
    }

    public String format(Money money) {
        if (money == null) {
            return null;
        }

        Double d = null;
        if (money.amount != null) {
            // An amount of 1250 becomes 12.5 before formatting.
            d = money.amount.longValue() / 100.0;
        }
        return f.format(d, money.currency) + " " + MoneyUtils.currencyCode(money.currency);
    }

    public String formatRounded(Money money) {
        if (money == null) {
            return null;
        }

        Double d = null;
        if (money.amount != null) {
            d = money.amount.longValue() / 100.0;
        }
        Currency currency = money.currency;
        if (d != null && currency != null) {
            double adj;
            // rounding step, chosen by the currency's ordinal
            switch (currency.ordinal()) {
                case 0:
                case 1:
                case 20:
                case 122: {
                    adj = 1;
                    break;
                }
                case 24: {
                    adj = 1_000;
                    break;
                }
                case 165: {
                    adj = 0.1;
                    break;
                }
                default: {
                    adj = -1;
                }
            }
            // The value is cut down only when it exceeds the step: with step 1000, 12345.67
            // becomes 12000 while 800 stays 800. Step -1 leaves every value unchanged.
            if (adj > 0 && d > adj) {
                // Going through Double.toString into BigDecimal keeps the remainder exact, so with
                // step 0.1 a value of 5.67 becomes exactly 5.6.
                BigDecimal adjBD = new BigDecimal(Double.toString(adj));
                BigDecimal dBD = new BigDecimal(Double.toString(d));
                d = dBD.subtract(dBD.remainder(adjBD)).doubleValue();
            }
        }

        return f.format(d, money.currency) + " " + MoneyUtils.currencyCode(money.currency);
    }
}
