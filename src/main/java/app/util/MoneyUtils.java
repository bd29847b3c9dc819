/*
 * Money helpers that hold amounts as whole minor units in a long and convert from doubles by
 * rounding to cents. Two amounts are combined only when their currencies are the same reference.
 */
package app.util;

import java.math.BigDecimal;

import api.payment.Currency;
import api.payment.Money;

public abstract class MoneyUtils {
  public final static int SCALE = 0;
private final static BigDecimal HUNDRED = new BigDecimal(100.0);

public static Money fromDouble(Double amount, Currency currency) {
    // A null amount gives null.
    return amount == null? null : new Money(toCents(amount), currency);
}

/** Major and minor parts as one amount in minor units (12 and 34 give 1234); the currency is left unset. */
public static Money toMoney(long major, long minor) {
    return new Money(major * HUNDRED.longValue() + minor, null);
}

public static Long toCents(Double amount) {
    // Rounds instead of truncating, so a product that floating point leaves just below a whole
    // number still lands on it; 19.99 gives 1999.
    return amount == null? null: Math.round(amount * HUNDRED.doubleValue());
}

public static Money subtract(Money left, Money right) {
    // A null right returns left unchanged; a null left with a non-null right fails on
    // left.currency.
    if (right == null) {
        return left;
    } else {
        if (left.currency == right.currency) {
            return new Money(left.amount - right.amount, left.currency);
        } else {
            throw new IllegalArgumentException("Different currencies of processed money. ("+left.currency+" != "+right.currency+")");
        }
    }
}

public static Money add(Money left, Money right) {
    // Either side null returns the other, so two nulls give null.
    if (left == null) {
        return right;
    }
    if (right == null) {
        return left;
    } else {
        // Currencies are compared with ==; a mismatch throws IllegalArgumentException naming both.
        if (left.currency == right.currency) {
            return new Money(left.amount + right.amount, left.currency);
        } else {
            throw new IllegalArgumentException("Different currencies of processed money. ("+left.currency+" != "+right.currency+")");
        }
    }
}

public static String currencyCode(Currency currency) {
    return currency == null? null: currency.toString();
}
}
