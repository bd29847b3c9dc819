package model;

import app.wallet.Currency;

/** An amount in minor units of a currency, as the wallet reports limits. */
public final class Amount {
    public final Long amount;
    public final Currency currency;

    public Amount(Long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
