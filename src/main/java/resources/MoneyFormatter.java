package resources;

import api.payment.Money;

/** Formats an amount of money for display. */
public interface MoneyFormatter {
    String format(Money money);
}
