package util;

import api.payment.Currency;

public final class Currencies {
    private Currencies() {
    }

    /** The ISO code of currency, or null for none. */
    public static String codeOf(Currency currency) {
        return currency == null ? null : currency.name();
    }
}
