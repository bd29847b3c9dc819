package amounts;

import api.payment.Money;

import app.util.MoneyUtils;

public final class Amounts {
    private Amounts() {
    }

    /** The sum of two amounts in one currency; a null amount counts as nothing. */
    public static Money sum(Money amount, Money other) {
        return MoneyUtils.add(amount, other);
    }
}
