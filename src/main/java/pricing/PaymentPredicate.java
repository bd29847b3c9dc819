/*
 * Predicate over Money that holds only for a positive amount in the very same Currency instance,
 * compared with ==. Both kind branches run this same test, and applyDiscounts uses it to keep only
 * discounts that fit the price.
 */
package pricing;

import java.util.function.Predicate;

import api.payment.Currency;
import api.payment.Money;

public final class PaymentPredicate implements Predicate<Money> {
    public final Currency currency;
    public final int kind;

    public PaymentPredicate(Currency currency, int kind) {
        this.kind = kind;
        this.currency = currency;
    }

    @Override
    public final boolean test(Money money) {
        switch (kind) {
            case 0: {
                Currency currency = this.currency;
                return money.currency == currency && money.amount > 0;
            }

            default: {
                Currency currency = this.currency;
                return money.currency == currency && money.amount > 0;
            }
        }
    }
}
