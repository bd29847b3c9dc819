/*
 * Filters tariff charges by type: each item is cast to TransactionalFee and passes only when its
 * type is the same instance as the stored ChargeType.
 */
package app.filters;

import api.payment.ChargeType;
import api.payment.TransactionalFee;

import java.util.function.Predicate;

/** Passes the tariff's extra charges (TransactionalFee items) of one type. */
public final class ChargeTypePredicate implements Predicate {
    public final ChargeType type;
    public final int kind;

    public ChargeTypePredicate(ChargeType type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object charge) {
        // Anything that is not a TransactionalFee throws ClassCastException.
        return ((TransactionalFee) charge).type == type;
    }
}
