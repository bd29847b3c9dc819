package convert;

import api.payment.Currency;
import api.payment.Money;

import model.Amount;

/** Converts wallet amounts and currencies to their API forms. */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    /** Null for a null or unknown currency. */
    public static Currency toApiCurrency(app.wallet.Currency currency) {
        return currency == null ? null : Currency.fromCode(currency.code);
    }

    public static Currency toApiCurrency(model.Currency currency) {
        return currency == null ? null : Currency.fromCode(currency.code);
    }

    public static Money toMoney(Amount amount) {
        return amount == null ? null : new Money(amount.amount, toApiCurrency(amount.currency));
    }
}
