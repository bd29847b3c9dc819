package proto;

import api.payment.Currency;

/** Card payment settings of the driver's region. */
public final class CardSettings {
    public Currency currency;
}
