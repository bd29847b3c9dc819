package money;

import api.payment.Money;

/** Sums of amounts in one currency; a null amount counts as absent. */
public final class MoneyMath {
    private MoneyMath() {
    }

    /** Null only when both are null. */
    public static Money add(Money a, Money b) {
        if (a == null || a.amount == null) {
            return b;
        }
        if (b == null || b.amount == null) {
            return a;
        }
        checkCurrency(a, b);
        return new Money(a.amount + b.amount, a.currency);
    }

    /** a without b; null when a is null. */
    public static Money subtract(Money a, Money b) {
        if (a == null || a.amount == null || b == null || b.amount == null) {
            return a;
        }
        checkCurrency(a, b);
        return new Money(a.amount - b.amount, a.currency);
    }

    private static void checkCurrency(Money a, Money b) {
        if (a.currency != b.currency) {
            throw new IllegalArgumentException("Different currencies: " + a.currency + ", " + b.currency);
        }
    }
}
